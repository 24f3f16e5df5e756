/*
 * Starts Simple-Fly from target/classes on a new server for each test, types join, command, click,
 * hold, world and wait lines at it, and compares what is printed, line for line, with the expected
 * messages, flight changes and sounds. The base class deletes config.yml before each test, so
 * every run starts from the plugin's default config. start() takes the enable output, so each
 * later type() call returns only the lines its own input caused.
 */
package me.Nick3.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Simple-Fly on the stand-in server: loaded from its plugin.yml, driven by console lines.
class FlyTest extends PluginTest {
	/**
	 * Startup output, kept because type() hands each printed line out only once.
	 */
	private String started;

	FlyTest() {
		super("Simple-Fly");
	}

	@BeforeEach
	void start() throws Exception {
		// JUnit runs the base class's @BeforeEach first, so the server starts after the old
		// config.yml is gone.
		started = type();
	}

	/**
	 * Own and other-player toggles use these prefixed texts; the fly-on-join message further down
	 * has no prefix.
	 */
	private static final String ON = "§6[Simple-Fly] §aYour fly mode is enabled!";
	private static final String OFF = "§6[Simple-Fly] §cYour fly mode is disabled!";

	@Test
	void startSavesTheDefaultConfigAndStopDisables() throws Exception {
		assertEquals(printed("console <- §6[Simple-Fly]§a Plugin has been enabled!",
				"console <- §6[Simple-Fly]§4 Plugin has been disabled!"), started + type("stop"));
		assertTrue(config().contains("WorldCheckDelayinSeconds: 5"));
	}

	@Test
	void flyTogglesOwnFlight() throws Exception {
		// Own toggle: message first, then allowFlight and flying, then the sound; the next /fly
		// undoes both.
		assertEquals(printed("Steve <- " + ON, "Steve setAllowFlight true", "Steve setFlying true", "Steve playSound NOTE_PLING"),
				type("join Steve fly.toggle", "Steve /fly"));
		assertEquals(printed("Steve <- " + OFF, "Steve setAllowFlight false", "Steve setFlying false", "Steve playSound NOTE_PLING"),
				type("Steve /fly"));
	}

	@Test
	void flyRefusesMissingPermissionTooManyArgumentsAndTheConsole() throws Exception {
		assertEquals(printed("Bob <- §cYou dont have permission!"), type("join Bob", "Bob /fly"));
		assertEquals(printed("Steve <- §cWrong Usage! /fly [player]"), type("join Steve fly.toggle", "Steve /fly Bob Alex"));
		// A line that starts with / is typed by the console, which is no player.
		assertEquals(printed("console <- §cYou are not a Player! Please use the command ingame."), type("/fly"));
	}

	@Test
	void flyTogglesAnotherPlayer() throws Exception {
		// For another player, Alex gets allowFlight and speed 0.1 but no setFlying, and both
		// players hear the sound; switching off clears flying before allowFlight.
		assertEquals(printed("Alex setAllowFlight true", "Alex setFlySpeed 0.1", "Alex <- " + ON,
				"Steve <- §aAlex's fly mode is enabled!", "Steve playSound NOTE_PLING", "Alex playSound NOTE_PLING"),
				type("join Steve fly.toggle fly.other", "join Alex", "Steve /fly Alex"));
		assertEquals(printed("Alex setFlying false", "Alex setAllowFlight false", "Alex <- " + OFF,
				"Steve <- §cAlex §cwas put out of fly mode!", "Steve playSound NOTE_PLING", "Alex playSound NOTE_PLING"),
				type("Steve /fly Alex"));
	}

	@Test
	void flyOtherAnswersAnOfflineNameAndAMissingPermission() throws Exception {
		assertEquals(printed("Steve <- §cThis player is not online or does not exist!"),
				type("join Steve fly.toggle fly.other", "Steve /fly Nobody"));
		assertEquals(printed("Bob <- §cYou dont have permissions to set someone in fly mode!"),
				type("join Bob fly.toggle", "Bob /fly Steve"));
	}

	@Test
	void flyspeedSetsOwnAndAnotherPlayersSpeed() throws Exception {
		// The typed speed is divided by ten: 5 gives 0.5 and 2 gives 0.2; the target is told its
		// speed after the sender.
		assertEquals(printed("Steve setFlySpeed 0.5", "Steve <- §6Your fly speed is now §c5"),
				type("join Steve fly.speed fly.speed.other", "join Alex", "Steve /flyspeed 5"));
		assertEquals(printed("Alex setFlySpeed 0.2", "Steve <- §6Changed fly speed from §cAlex §6to §c2", "Alex <- §6Your fly speed is now §c2"),
				type("Steve /flyspeed 2 Alex"));
	}

	@Test
	void flyspeedRefusals() throws Exception {
		assertEquals(printed("Alex <- §cYou dont have permission!"), type("join Alex", "Alex /flyspeed 5"));
		assertEquals(printed("Bob <- §cYou dont have permission!"), type("join Bob fly.speed", "Bob /flyspeed 5 Alex"));
		assertEquals(printed("Steve <- §cThis Player is not online!"), type("join Steve fly.speed fly.speed.other", "Steve /flyspeed 5 Nobody"));
		assertEquals(printed("Steve <- §cWrong Usage! /flyspeed <speed> (<player>)"), type("Steve /flyspeed"));
		// the server refuses a speed outside -1..1
		assertEquals(printed("Steve <- §cWrong Usage! /flyspeed <speed> (<player>)"), type("Steve /flyspeed 20"));
		assertEquals(printed("console <- /flyspeed <speed> [player]"), type("/flyspeed 5"));
	}

	@Test
	void flysettingsSavesToConfig() throws Exception {
		// The setting is written to config.yml at once, and the next /fly plays no sound.
		assertEquals(printed("console <- §cSettings Sound : FALSE SUCCESSFULY"), type("/flysettings sound off"));
		assertTrue(config().contains("sound: false"));
		assertEquals(printed("Steve <- " + ON, "Steve setAllowFlight true", "Steve setFlying true"), type("join Steve fly.toggle", "Steve /fly"));
	}

	@Test
	void flysettingsRefusals() throws Exception {
		// A setting without a value gets the long usage line; a value other than on or off gets
		// the short one below.
		assertEquals(printed("console <- §cWong Usage! §5>>> §b/flysettings sound/flyonjoin/usepermsforjoin/enableflyitem §aon§5/§coff §9or §b/flysettings setflyitem/setflyitemmeta §aITEM/ITEMMETA"),
				type("/flysettings sound"));
		assertEquals(printed("console <- /flysettings <setting> <value>"), type("/flysettings sound maybe"));
	}

	@Test
	void commandsWithoutTheirPermissionAnswerTheirUsage() throws Exception {
		// Without its permission each executor returns false, as the reload executor does, so the
		// server answers with the usage from plugin.yml.
		assertEquals(printed("Bob <- /flyhelp", "Bob <- /reloadfly", "Bob <- /flysettings <setting> <value>"),
				type("join Bob", "Bob /flyhelp", "Bob /reloadfly", "Bob /flysettings sound on"));
	}

	@Test
	void flyhelpShowsVersionDeveloperAndHelp() throws Exception {
		assertEquals(printed("Steve <- §lVersion: §e1.0", "Steve <- §lDeveloper: §eExampleDev",
				"Steve <- §e/fly [player], /flyspeed <speed> [player], /flysettings <setting> <value>, /reloadfly"),
				type("join Steve fly.help", "Steve /flyhelp"));
	}

	@Test
	void reloadflyReadsTheEditedConfig() throws Exception {
		type("join Steve fly.toggle");
		// The enabled text is changed on disk while the server runs; after /reloadfly, /fly shows
		// the new text.
		Files.write(config, config().replace("Your fly mode is enabled!", "Up you go!").getBytes(StandardCharsets.UTF_8));
		assertEquals(printed("console <- §aThe config has been reloaded!", "Steve <- §6[Simple-Fly] §aUp you go!",
				"Steve setAllowFlight true", "Steve setFlying true", "Steve playSound NOTE_PLING"),
				type("/reloadfly", "Steve /fly"));
	}

	@Test
	void flyOnJoinWithAndWithoutPermissions() throws Exception {
		assertEquals("", type("join Alex"));
		type("/flysettings flyonjoin on");
		// The join lines lack the player's name; the regex adds it before every line, as in "Alex
		// setAllowFlight true".
		String enabled = printed("setAllowFlight true", "setFlying true", "<- §aYour fly mode is enabled!", "playSound NOTE_PLING");
		assertEquals(enabled.replaceAll("(?m)^", "Alex "), type("join Alex"));
		type("/flysettings usepermsforjoin on");
		// With usepermsforjoin on, only fly.join counts: Bob has none, Carl has it.
		assertEquals("", type("join Bob"));
		assertEquals(enabled.replaceAll("(?m)^", "Carl "), type("join Carl fly.join"));
	}

	@Test
	void flyItemTogglesFlightOnARightClick() throws Exception {
		type("join Steve fly.itemfly", "hold Steve 280 3");
		assertEquals("", type("click Steve RIGHT_CLICK_AIR"));
		type("/flysettings enableflyitem on", "/flysettings setflyitem 280", "/flysettings setflyitemmeta 3");
		assertEquals("", type("click Steve LEFT_CLICK_AIR"));
		assertEquals(printed("Steve setAllowFlight true", "Steve <- " + ON, "Steve playSound NOTE_PLING"), type("click Steve RIGHT_CLICK_AIR"));
		assertEquals(printed("Steve setAllowFlight false", "Steve <- " + OFF, "Steve playSound NOTE_PLING"), type("click Steve RIGHT_CLICK_BLOCK"));
		// Durability 0 does not match the set meta 3.
		assertEquals("", type("hold Steve 280 0", "click Steve RIGHT_CLICK_AIR"));
	}

	@Test
	void worldCheckTakesFlightInADisallowedWorldEveryDelay() throws Exception {
		// Admin holds flycheck.bypass, so only Steve loses flight in world_nether.
		type("join Steve fly.toggle", "join Admin fly.toggle flycheck.bypass", "Steve /fly", "Admin /fly",
				"world Steve world_nether", "world Admin world_nether");
		// No setFlying false line: the player's setAllowFlight(false) clears flying itself.
		String takes = printed("Steve setAllowFlight false", "Steve <- §cFly is disabled for you in this world!");
		assertEquals(takes, type("wait 1"));
		type("Steve /fly");
		// The check runs once in the first second, then every 5 seconds: nothing in the next 4,
		// then Steve, flying again, loses flight in the fifth.
		assertEquals("", type("wait 4"));
		assertEquals(takes, type("wait 1"));
	}
}
