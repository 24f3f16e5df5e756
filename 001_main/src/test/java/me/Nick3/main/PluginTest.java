package me.Nick3.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// A plugin of target/classes on the stand-in server, loaded from its plugin.yml and driven by console
// lines, with what the server prints captured; 002_main's tests use it too.
abstract class PluginTest {
	/**
	 * The real output, put back after each test.
	 */
	private static final PrintStream STDOUT = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Path config;
	private Server server;

	PluginTest(String plugin) {
		config = Paths.get("plugins", plugin, "config.yml");
	}

	@BeforeEach
	void redirect() throws Exception {
		// Each test starts from the plugin's defaults, not from the settings an earlier test
		// saved.
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@AfterEach
	void restore() {
		System.setOut(STDOUT);
	}

	// Starts the server at the first call; types the lines at its console; returns what was printed since the last call.
	String type(String... lines) throws Exception {
		if (server == null) {
			// JUnit makes a new test instance per test, so each test gets its own server.
			server = new Server(new File("target/classes"));
		}
		for (String line : lines) {
			server.console(line);
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
	}

	static String printed(String... lines) {
		// Each line ends with the separator println writes, the last one too.
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}
}
