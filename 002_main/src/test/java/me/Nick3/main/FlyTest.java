/*
 * Starts Advanced-Fly the same way through the shared base class, with a new server and no
 * config.yml before each test. No @BeforeEach takes the startup output here, so a test first calls
 * type() with no lines or expects the metrics and enable lines in its first result. Sounds are
 * BLOCK_NOTE_PLING rather than NOTE_PLING.
 */
package me.Nick3.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

// Advanced-Fly on the stand-in server: loaded from its plugin.yml, driven by console lines. Only the paths
// through 002's own classes; 001's classes are tested in 001_main.
class FlyTest extends PluginTest {
	FlyTest() {
		super("Advanced-Fly");
	}

	private static final String ON = "§6[Advanced-Fly] §aYour fly mode is enabled!";
	private static final String OFF = "§6[Advanced-Fly] §cYour fly mode is disabled!";

	@Test
	void startWithMetricsAnswersFlyhelpWithItsOwnVersion() throws Exception {
		// The metrics line comes before the enable message; the console's /flyhelp then shows
		// version 2.0.
		assertEquals(printed("[Advanced-Fly] Metrics Enabled", "console <- §6[Advanced-Fly]§a Plugin has been enabled!",
				"console <- §lVersion: §e2.0", "console <- §lDeveloper: §eExampleDev",
				"console <- §e/fly [player], /flyspeed <speed> [player], /flysettings <setting> <value>, /reloadfly",
				"console <- §6[Advanced-Fly]§4 Plugin has been disabled!"), type("/flyhelp", "stop"));
	}

	@Test
	void startWithoutMetrics() throws Exception {
		// Written after the base class deleted config.yml and before type() starts the server, so
		// the plugin reads this file; any value missing from it falls back to the jar's defaults.
		Files.createDirectories(config.getParent());
		Files.write(config, "Settings:\n  metrics: false\n".getBytes(StandardCharsets.UTF_8));
		assertTrue(type().startsWith(printed("[Advanced-Fly] Metrics Disabled")));
	}

	@Test
	void flyTogglesOwnFlight() throws Exception {
		// Takes the startup output.
		type();
		assertEquals(printed("Steve <- " + ON, "Steve setAllowFlight true", "Steve setFlying true", "Steve playSound BLOCK_NOTE_PLING"),
				type("join Steve fly.toggle", "Steve /fly"));
		assertEquals(printed("Steve <- " + OFF, "Steve setAllowFlight false", "Steve setFlying false", "Steve playSound BLOCK_NOTE_PLING"),
				type("Steve /fly"));
	}

	@Test
	void flyTogglesAnotherPlayer() throws Exception {
		type("join Steve fly.toggle fly.other", "join Alex");
		assertEquals(printed("Alex setAllowFlight true", "Alex setFlySpeed 0.1", "Alex <- " + ON, "Steve <- §aAlex's fly mode is enabled!",
				"Steve playSound BLOCK_NOTE_PLING", "Alex playSound BLOCK_NOTE_PLING"), type("Steve /fly Alex"));
		assertEquals(printed("Alex setFlying false", "Alex setAllowFlight false", "Alex <- " + OFF, "Steve <- §cAlex §cwas put out of fly mode!",
				"Steve playSound BLOCK_NOTE_PLING", "Alex playSound BLOCK_NOTE_PLING"), type("Steve /fly Alex"));
	}

	@Test
	void setparticleSavesTheParticleThatMovingShows() throws Exception {
		// endsWith, as this first call also returns the startup output; the lower-case name is
		// saved as HEART.
		assertTrue(type("/flysettings setparticle heart").endsWith(printed("console <- §cSettings Particles : heart SUCCESSFULY")));
		assertTrue(config().contains("particles: HEART"));
		// SMOKE is not among the Particle constants, so the plain usage answers.
		assertEquals(printed("console <- /flysettings <setting> <value>"), type("/flysettings setparticle SMOKE"));
		type("join Steve fly.toggle fly.particles", "Steve /fly");
		// A flying player with fly.particles shows the saved HEART on each move.
		assertEquals(printed("Steve spawnParticle HEART"), type("move Steve"));
	}

	@Test
	void flyOnJoinWithPermissions() throws Exception {
		type("/flysettings flyonjoin on", "/flysettings usepermsforjoin on");
		// With usepermsforjoin on, Bob lacks fly.join and gets nothing.
		assertEquals("", type("join Bob"));
		assertEquals(printed("Carl setAllowFlight true", "Carl setFlying true", "Carl <- §aYour fly mode is enabled!", "Carl playSound BLOCK_NOTE_PLING"),
				type("join Carl fly.join"));
	}

	@Test
	void flyItemTogglesFlightOnARightClick() throws Exception {
		// No setflyitem is typed, so item 288 with durability 0 must be the default fly item.
		type("/flysettings enableflyitem on", "join Steve fly.itemfly", "hold Steve 288 0");
		assertEquals("", type("click Steve LEFT_CLICK_BLOCK"));
		assertEquals(printed("Steve setAllowFlight true", "Steve <- " + ON, "Steve playSound BLOCK_NOTE_PLING"), type("click Steve RIGHT_CLICK_AIR"));
		// a right-click on a block comes once for each hand
		assertEquals(printed("Steve setAllowFlight false", "Steve <- " + OFF, "Steve playSound BLOCK_NOTE_PLING"),
				type("click Steve RIGHT_CLICK_BLOCK", "click Steve RIGHT_CLICK_BLOCK OFF_HAND"));
	}

	@Test
	void particlesFollowAFlyingPlayerInAParticleWorld() throws Exception {
		type("join Steve fly.toggle fly.particles");
		assertEquals("", type("move Steve"));
		type("Steve /fly");
		// Without setparticle a flying player's move shows CLOUD; not flying, nothing.
		assertEquals(printed("Steve spawnParticle CLOUD"), type("move Steve"));
		// In world_the_end no particle is shown even while flying.
		assertEquals("", type("world Steve world_the_end", "move Steve"));
	}
}
