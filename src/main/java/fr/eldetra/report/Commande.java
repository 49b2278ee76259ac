/*
 * Handles the proxy-wide report command: a player names an online target and a one-word reason.
 * The sender gets a confirmation, and every online player holding the admin report permission gets
 * a notice. A wrong argument count, an offline target or a non-player sender each gets one of the
 * fixed error messages instead.
 */
package fr.eldetra.report;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Commande extends Command {

	public String HELP_MESSAGE ="§c Erreur, essayer /report <joueur> <Raison> ! ";
	public String OFFLINE_TARGET_PLAYER_MESSAGE = "§c Erreur, ce joueur n'est pas en ligne !";
	public String ERROR_MESSAGE = "§c Vous devez etre un joueur ...";
	
	public Commande() {
		super("report");
	}

	@Override
	public void execute(CommandSender commandSender, String[] args) {
	
		if (commandSender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) commandSender;
			// Exactly two arguments are required, so a reason with spaces, such as "/report Bob
			// triche vite", gives three and falls to the help message.
			if (args.length == 2) {
				// on cherche si il est connecte ON
				ProxiedPlayer dest = ProxyServer.getInstance().getPlayer(args[0]);
				if (dest == null) {
					p.sendMessage(OFFLINE_TARGET_PLAYER_MESSAGE);
				} else {
					p.sendMessage("§cVous avez signalé §4§l" + dest.getName() + "§c pour §4§l" + args[1]);
					for (ProxiedPlayer pls : ProxyServer.getInstance().getPlayers()) {
						if (pls.hasPermission("Admin.report.message")) {
							pls.sendMessage("§c" + p.getName() + " §4§la signalé §c" + dest.getName() + " §4§lpour§c " + args[1] + "§4§l ! ");
							
						}
					}
				}
			} else {
				p.sendMessage(HELP_MESSAGE);
			}
		}	else {
			commandSender.sendMessage(ERROR_MESSAGE);
		}

	}

}
