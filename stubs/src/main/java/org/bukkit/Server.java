// Stand-in for the Minecraft server: it loads one plugin as a server does (its plugin.yml, its data folder
// plugins/<name>/, its main class, onEnable()), then reads console lines, one action a line (README.md),
// and prints what players and the console are sent. It has no world, no network and no game client.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final CommandSender console = new CommandSender("console", "*");
	final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();
	private final JavaPlugin plugin;

	public Server(File pluginFile) throws Exception {
		// Each new Server replaces the one Bukkit's static methods return, so every test can start
		// its own; Bukkit's setServer refuses a second server.
		Bukkit.server = this;
		plugin = JavaPlugin.load(this, pluginFile);
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
	}

	private void call(PlayerEvent event) {
		for (Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					// An exception inside a handler reaches here wrapped by invoke and is printed
					// as this one line without its stack trace, where Bukkit logs it with the
					// trace; later handlers still run.
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + plugin.getDescription().getName());
				}
			}
		}
	}

	// One console line; false once the server stops.
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
		switch (words[0]) {
		case "":
			break;
		case "stop":
			plugin.onDisable();
			return false;
		case "join":
			player = new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
			players.put(words[1].toLowerCase(), player);
			call(new PlayerJoinEvent(player));
			break;
		case "hold":
			player.item = new ItemStack(Integer.parseInt(words[2]), Short.parseShort(words[3]));
			break;
		case "click":
			call(new PlayerInteractEvent(player, Action.valueOf(words[2]), EquipmentSlot.valueOf(words.length > 3 ? words[3] : "HAND")));
			break;
		case "move":
			call(new PlayerMoveEvent(player));
			break;
		case "world":
			player.world = new World(words[2]);
			break;
		case "wait":
			scheduler.runTicks(Long.parseLong(words[1]) * 20);
			break;
		default:
			CommandSender sender = words[0].startsWith("/") ? console : players.get(words[0].toLowerCase());
			String[] typed = sender == console ? words : Arrays.copyOfRange(words, 1, words.length);
			if (sender == null || typed.length == 0 || !typed[0].startsWith("/")) {
				System.out.println("Unknown line: " + line);
				break;
			}
			String label = typed[0].substring(1);
			Command command = plugin.getCommand(label.toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(typed, 1, typed.length));
			}
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
			try {
				if (!server.console(line == null ? "stop" : line)) {
					return;
				}
			} catch (RuntimeException e) {
				System.out.println("Could not run the line " + line + ": " + e);
			}
		} while (line != null);
	}
}
