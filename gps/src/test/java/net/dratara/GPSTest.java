/*
 * Drives the plug-in through the stub server. Before each test the config file is deleted and the
 * server restarted with Alice and Bob online as operators. Commands go through
 * Bukkit.dispatchCommand and movement through move, and the tests check the texts each Player
 * collected in received along with Main's gps, gpse and gpsp maps.
 */
package net.dratara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in as the server does: loaded from its plugin.yml, with Alice and Bob, operators, online.
 */
class GPSTest {
	static final Path CONFIG = Path.of("plugins/GPS/config.yml");
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		// Deleting it makes the plug-in write its default config again, so an edit made by the
		// restart test can't reach later tests.
		Files.deleteIfExists(CONFIG);
		restart();
	}

	void restart() throws Exception {
		// start clears the online players, so Alice and Bob join again as new Player objects with
		// empty received lists.
		Bukkit.start(new File("target/classes"));
		alice = Bukkit.join("Alice");
		bob = Bukkit.join("Bob");
		// The stub's hasPermission returns the op flag, so operators pass every permission check.
		alice.setOp(true);
		bob.setOp(true);
	}

	static void move(Player p, double x, double z, float yaw) {
		// Height 64 and pitch 0 are fixed; yaw 0 faces +z and yaw -90 faces +x.
		p.teleport(new Location(p.getWorld(), x, 64, z, yaw, 0));
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p));
	}

	static String last(Player p) {
		return p.received.get(p.received.size() - 1);
	}

	@Test
	void gpsplayerAimsAtTheTargetsPosition() {
		move(bob, 10, 30, 0);
		Bukkit.dispatchCommand(alice, "gpsplayer Bob");
		assertEquals(List.of("§aVotre gps est programé sur la location §e10, 64, 30"), alice.received);
		assertEquals(List.of("§aLe joueur §6Alice§a vous a ajouté comme destination à son gps!"), bob.received);
		move(alice, 0, 0, 0);
		// The compass aims at Bob's position when the command ran, which still matches because Bob
		// has not moved since.
		assertEquals(0, alice.getCompassTarget().distance(bob.getLocation()));
	}

	@Test
	void gpslocAimsAtTheCoordinatesInTheSendersWorld() {
		Bukkit.dispatchCommand(alice, "gpsloc 10.5 70 -3");
		Location destination = Main.getInstance().gps.get(alice);
		assertEquals(alice.getWorld(), destination.getWorld());
		assertEquals(0, destination.distance(new Location(alice.getWorld(), 10.5, 70, -3)));
		assertEquals(List.of("§eVotre destination est §610.5 §e, §670.0 §e, §6-3.0 §e !", "§eFaite /gpsreset pour enlever votre destination!"), alice.received);
	}

	@Test
	void gpsresetDropsTheDestination() {
		Bukkit.dispatchCommand(alice, "gpsloc 1 2 3");
		Bukkit.dispatchCommand(alice, "gpsreset");
		assertFalse(Main.getInstance().gps.containsKey(alice));
		assertEquals("§eTu as arrété le gps!", last(alice));
		alice.received.clear();
		move(alice, 5, 5, 0);
		assertTrue(alice.received.isEmpty());
	}

	@Test
	void movingShowsDistanceArrowAndDestination() {
		move(bob, 0, 30, 0);
		Bukkit.dispatchCommand(alice, "gpsplayer Bob");
		move(alice, 0, 0, 0);
		// Alice faces +z and Bob is 30 blocks along +z, so the angle difference is 0; (int)22.5 is
		// 22, and 22/45 is 0, which picks ↑.
		assertEquals("(action bar) §eVotre destination est à §e(§630§e) §6§l↑§eBob", last(alice));
		// Facing +z, a destination at +x stands to the left.
		Bukkit.dispatchCommand(alice, "gpsloc 40 64 0");
		move(alice, 0, 0, 0);
		// The target vector points along +x at 90 degrees; 0 - 90 + 22.5 truncates to -67, adding
		// 360 gives 293, and 293/45 = 6 picks ←.
		assertEquals("(action bar) §eVotre destination est à §e(§640§e) §6§l←§e §640§e, §664§e, §60", last(alice));
		move(alice, 0, 0, -90);
		assertTrue(last(alice).contains("↑"));
		// In another world than the destination's, no arrow or distance is shown.
		alice.received.clear();
		// teleport is called directly because move keeps the player's current world.
		alice.teleport(new Location(new World(), 0, 64, 0));
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(alice));
		assertTrue(alice.received.isEmpty());
	}

	@Test
	void joinAndQuit() {
		Player carol = Bukkit.join("Carol");
		// This must not throw: Move unboxes gpse.get, so the join handler has to give Carol an
		// entry.
		move(carol, 1, 1, 0);
		assertTrue(carol.received.isEmpty());
		Bukkit.dispatchCommand(alice, "gpsplayer Bob");
		Bukkit.quit(alice);
		assertFalse(Main.getInstance().gps.containsKey(alice) || Main.getInstance().gpse.containsKey(alice) || Main.getInstance().gpsp.containsKey(alice));
	}

	@Test
	void messagesComeFromConfigAndEditsSurviveARestart() throws Exception {
		String yml = Files.readString(CONFIG);
		assertTrue(yml.contains("&eVotre destination est &6%x% &e, &6%y% &e, &6%z% &e !"));
		Files.writeString(CONFIG, yml.replace("&eVotre destination est &6%x%", "&aCap sur &6%x%"));
		// Restarting without deleting the file loads the edited text.
		restart();
		Bukkit.dispatchCommand(alice, "gpsloc 1 2 3");
		assertEquals("§aCap sur §61.0 §e, §62.0 §e, §63.0 §e !", alice.received.get(0));
		// The edit is still on disk after the restart, so the plug-in did not overwrite the
		// existing file.
		assertTrue(Files.readString(CONFIG).contains("&aCap sur"));
	}

	@Test
	void refusals() {
		String perm = "§cTu n'as pas la permmission d'utiliser cette commande!";
		Player carol = Bukkit.join("Carol");
		for(String command : List.of("gpsloc 1 2 3", "gpsplayer Bob", "gpsreset")) Bukkit.dispatchCommand(carol, command);
		assertEquals(List.of(perm, perm, perm), carol.received);

		for(String command : List.of("gpsloc 1 2", "gpsloc 1 two 3", "gpsplayer", "gpsplayer Zoe", "gpsplayer Alice", "gpsreset", "gpsreset now")) {
			Bukkit.dispatchCommand(alice, command);
		}
		assertEquals(List.of("§c/gpsloc <x y z>!", "§c/gpsloc <x y z>!", "§c/gps <Player>!", "§cLe joueur §eZoe§c n'est pas connecté!",
				"§cTu ne peux pas te mettre comme destination", "§cTu n'as pas de destination!", "§c/gpsreset"), alice.received);
		assertFalse(Main.getInstance().gps.containsKey(alice));

		List<String> console = new ArrayList<>();
		// The stub's CommandSender has one method, so a list's add serves as a console sender.
		for(String command : List.of("gpsloc 1 2 3", "gpsplayer Bob", "gpsreset")) Bukkit.dispatchCommand(console::add, command);
		assertEquals(List.of("§cTu dois être un joueur!", "§cIl faut être un joueur!", "§cIl faut être un joueur!"), console);
	}
}
