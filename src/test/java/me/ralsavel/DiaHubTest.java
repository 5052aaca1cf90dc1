/*
 * Runs the plug-in end to end through StandInServer and checks what it prints and saves. Each test
 * writes a config.yml and calls run, which starts the server. Starting the server loads that file
 * and enables the plug-in. run then feeds in the typed lines, and the test asserts on the printed
 * text and on the saved file held in config.
 */
package me.ralsavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class DiaHubTest {

    /**
     * Makes the world named world the hub; list_damage compares a player's world name with this
     * value, ignoring case.
     */
    private static final String HUB = "DiaHub:\n  World:\n    World: world\n";

    @TempDir
    Path plugins;

    private String config;

    /** Writes config.yml, starts the plug-in as the start does and hands it the lines; returns what was printed. */
    private String run(String yaml, String... lines) throws Exception {
        Path file = plugins.resolve("DiaHub/config.yml");
        Files.createDirectories(file.getParent());
        // Written before the server starts, since its constructor loads the config and enables the
        // plug-in; empty text loads as no values.
        Files.write(file, yaml.getBytes("UTF-8"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(plugins.toFile(), new PrintStream(bytes, true, "UTF-8"));
        for (String line : lines) {
            server.handle(line);
        }
        // Read only after the lines are handled, so it shows what the plug-in saved by then.
        config = new String(Files.readAllBytes(file), "UTF-8");
        return bytes.toString("UTF-8");
    }

    @Test
    void enableWritesHeaderAndDefaultsAndKeepsEditedValues() throws Exception {
        run("DiaHub:\n  Settings:\n    Messages:\n      Join: '&6Hi'\n");
        assertTrue(config.startsWith("# Config for the Plugin \n#  DiaEssentials \n") && config.contains("Join: '&6Hi'\n      Leave:"));
        // 16 pieces means 15 occurrences of ': ' in the file, so adding or dropping a key that has
        // a value changes this count.
        assertEquals(16, config.split(": ").length);
    }

    @Test
    void sethubStoresTheBlockPositionOnceAndOnlyWithItsPermission() throws Exception {
        String out = run("", "join Bob world 5 64 5", "cmd Bob sethub", "join Al world 10.5 64 -3.2 diahub.sethub diahub.configMessage",
                "cmd Al sethub", "cmd Al sethub", "cmd console sethub");
        assertTrue(out.startsWith("§2+ §aBob\nBob <- §4Keine Berechtigung dafuer!\n§2+ §aAl\n"));
        // The brackets are escaped because split takes a regex; 5 pieces means Al receives that
        // notice exactly 4 times.
        assertEquals(5, out.split("Al <- §4\\[§c!§4\\] §cConfig bearbeitet!").length);
        assertTrue(out.endsWith("Al <- §2Der Hub wurde auf §4world §2gesetzt!\nworld pvp false\nworld difficulty PEACEFUL\n"));
        // Block coordinates are floored: 10.5 gives 10 and -3.2 gives -4.
        assertTrue(config.contains("World: world\n    HubLocation:\n      X: 10\n      Y: 64\n      Z: -4\n"));
    }

    @Test
    void joinAndQuitMessagesNameThePlayerAndNeedThePermissionWhenSoConfigured() throws Exception {
        assertEquals("§2+ §aBob\n§4- §cBob\n", run("", "join Bob a 1 64 1", "quit Bob"));
        assertEquals("§2+ §aCy\n§4- §cCy\n", run("DiaHub:\n  Settings:\n    OnlyPermissionJoinMessage: true\n",
                "join Bob a 1 64 1", "join Cy a 1 64 1 diahub.JoinLeaveMessages", "quit Bob", "quit Cy"));
    }

    @Test
    void joinTeleportsAboveTheHubOnceOneIsStoredEvenOnAZeroCoordinate() throws Exception {
        // Al stores 0 70 5 from 0.5 70 5.5, and Bob's second join lands two blocks above that, at
        // 0 72 5.
        String out = run("", "join Bob a 3 64 3", "join Al world 0.5 70 5.5 diahub.sethub", "cmd Al sethub", "join Bob a 3 64 3");
        assertTrue(out.startsWith("§2+ §aBob\n§2+ §aAl\n") && out.contains("PEACEFUL\nBob teleported to world 0 72 5\n"));
    }

    @Test
    void joinIntoTheHubGivesTheTeleporter() throws Exception {
        assertTrue(run(HUB, "join Bob world 1 64 1").startsWith("Bob inventory slot 0: §2Teleporter [§7Power of Teleportation IV]\n"));
    }

    @Test
    void clickInTheHubNeedsEditLobby() throws Exception {
        assertTrue(run(HUB, "join Bob world 1 64 1", "click Bob PHYSICAL").endsWith("Lobby NICHT bearbeiten!\ncancelled\n"));
    }

    @Test
    void attackInTheHubNeedsEditLobby() throws Exception {
        // Cy stands in world a, and list_damage checks only the damaged entity's world, so
        // list_damage is not what cancels this.
        assertTrue(run(HUB, "join Bob world 1 64 1", "join Cy a 1 64 1", "attack Bob Cy").endsWith("Bob <- §4Du darfst das hier NICHT angreifen!\ncancelled\n"));
    }

    @Test
    void chatInTheHubNeedsCanChatInLobby() throws Exception {
        // The % checks that the text reaches String.format as an argument rather than inside the
        // format string.
        String out = run(HUB, "join Bob world 1 64 1 diahub.canChatInLobby", "chat Bob 100% ok", "join Cy world 1 64 1", "chat Cy ok");
        assertTrue(out.contains("§6Bob >> 100% ok\n") && out.endsWith("Cy <- §7Nur Premiumspieler koennen in der Lobby Schreiben!\ncancelled\n"));
    }

    @Test
    void rainInTheHubIsCancelled() throws Exception {
        assertEquals("cancelled\n", run(HUB, "weather world rain"));
    }

    @Test
    void hungerInTheHubIsCancelledAndFoodKeptFull() throws Exception {
        assertTrue(run(HUB, "join Bob world 1 64 1", "food Bob 5").endsWith("Bob food level 20\ncancelled\n"));
    }

    @Test
    void damageToAPlayerInTheHubIsCancelled() throws Exception {
        assertTrue(run(HUB, "join Bob world 1 64 1", "damage Bob").endsWith("§aBob\ncancelled\n"));
    }

    @Test
    void theHubMatchesIgnoringCaseAndAllElsePasses() throws Exception {
        // WORLD still matches the world named world; Bob holds diahub.editLobby and Dan stands
        // outside the hub.
        String out = run("DiaHub:\n  World:\n    World: WORLD\n", "join Bob world 1 64 1 diahub.editLobby", "join Dan a 1 64 1",
                "click Bob LEFT_CLICK_BLOCK", "attack Bob Dan", "click Dan PHYSICAL", "chat Dan ok", "food Dan 5", "damage Dan",
                "weather a rain", "weather world clear");
        assertTrue(out.endsWith("IV]\n§2+ §aBob\n§2+ §aDan\n<Dan> ok\nDan food level 5\na weather rain\nworld weather clear\n"));
    }
}
