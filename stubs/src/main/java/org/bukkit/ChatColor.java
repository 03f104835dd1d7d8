// Stand-in for the Bukkit API's ChatColor, with the one member the plug-in calls.
package org.bukkit;

public enum ChatColor {
	;

	/** Replaces altColorChar with § wherever it stands before a colour or format code (0-9, a-f, k-o, r). */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] c = text.toCharArray();
		for(int i = 0; i < c.length - 1; i++) {
			if(c[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = '§';
			}
		}
		return new String(c);
	}
}
