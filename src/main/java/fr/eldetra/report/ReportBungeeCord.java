/*
 * Registers the report command with the proxy when the plugin is enabled.
 */
package fr.eldetra.report;

import net.md_5.bungee.api.plugin.Plugin;

public class ReportBungeeCord extends Plugin {
	
	public void onEnable() {
		this.getProxy().getPluginManager().registerCommand(this, new Commande());
	}

}
