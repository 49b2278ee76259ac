// Stand-in for the BungeeCord proxy: the API's own PluginManager runs the plug-ins.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * Runs the real PluginManager against a Mockito ProxyServer: unstubbed proxy calls return
 * deep-stub mocks, unlike a running proxy, and sendMessage(String) on any sender only prints to
 * standard output.
 */
public class Proxy {

	public static void main(String[] args) {
		Map<String, ProxiedPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		for (int i = 1; i < args.length; i++) {
			ProxiedPlayer player = sender(ProxiedPlayer.class, args[i]);
			players.put(player.getName(), player);
		}
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		when(proxy.getLogger()).thenReturn(Logger.getGlobal());
		PluginManager manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);
		when(proxy.getPlayers()).thenReturn(players.values());
		when(proxy.getPlayer(anyString())).thenAnswer(call -> players.get(call.getArgument(0)));
		ProxyServer.setInstance(proxy);
		manager.detectPlugins(new File(args[0]));
		manager.loadPlugins();
		manager.enablePlugins();
		CommandSender console = sender(CommandSender.class, "CONSOLE");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] typed = in.nextLine().split(" ", 2);
			manager.dispatchCommand(players.containsKey(typed[0]) ? players.get(typed[0]) : console, typed[typed.length - 1]);
		}
	}

	static <T extends CommandSender> T sender(Class<T> type, String arg) {
		String[] player = arg.split("=", 2);
		T sender = mock(type);
		when(sender.getName()).thenReturn(player[0]);
		if (player.length > 1) {
			when(sender.hasPermission(player[1])).thenReturn(true);
		}
		doAnswer(call -> System.out.printf("%s < %s%n", player[0], call.getArgument(0))).when(sender).sendMessage(anyString());
		return sender;
	}

}
