/*
 * Runs the plug-in's commands and chat end to end through a Server holding four online players
 * with set permissions. Each test then compares the exact lines, colour codes included, that one
 * player received. The seen helper clears that player's list before it runs the given lines, so
 * only their output is compared. JUnit builds a new instance for each test, so each test gets a
 * new Server and a newly created plug-in, and bans and last senders start empty.
 */
package org.test.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

// Each test starts the stand-in server, which loads the plug-in from plugin.yml, and types lines
// as "<sender> <text>".
class PluginTest {
    /**
     * The same text as UnBanCommand's refusal, with WHITE, YELLOW and RED shown as '§f', '§e' and
     * '§c'.
     */
    private static final String REFUSAL = "§fPertyCraft §e> §cУ Вас недостаточно прав для использования данной комманды.";

    private final Server server;

    PluginTest() throws Exception {
        // Permissions follow each '=' and are split on commas, and Guest has none. Players are
        // kept in this order, so broadcasts reach them in this order.
        server = new Server("Moder=pcn.moderator,pnc.vipplus", "Vip=pnc.vipplus", "Guest", "Admin=pertycraft.admin,gladmin");
    }

    private List<String> seen(String name, String... lines) throws Exception {
        // This is the player's own list, so it keeps filling after it is returned. A name that is
        // not online makes getPlayer give null, and this line throws.
        List<String> received = server.getPlayer(name).received;
        received.clear();
        for (String line : lines) {
            server.run(line);
        }
        return received;
    }

    @Test
    void helpListsModeratorCommandsOnlyWithBothPermissions() throws Exception {
        List<String> full = seen("Moder", "Moder /help");
        // A sender holding both permissions gets nine lines, with /unban at index 6; Vip, holding
        // only pnc.vipplus, gets five.
        assertEquals(9, full.size());
        assertEquals("§f/unban: §7<игрок>§e Разбан игрока", full.get(6));
        assertEquals(5, seen("Vip", "Vip /help").size());
    }

    @Test
    void banRecordsKicksAndBroadcasts() throws Exception {
        // With no lines, seen only clears Guest's list and returns it, so Guest's lines stay
        // readable after the kick takes Guest offline.
        List<String> guest = seen("Guest");
        List<String> admin = seen("Admin", "Moder /ban Guest 30 griefing");
        assertTrue(Bukkit.getBanList(BanList.Type.NAME).isBanned("Guest"));
        // A kick removes the player from the online map, so getPlayer gives null.
        assertNull(server.getPlayer("Guest"));
        assertEquals("§cВы были забанены", guest.get(1));
        assertTrue(admin.get(0).startsWith("§9Moder§e > §cИгрок §eGuest§c был забанен по причине: §egriefing§c до §e"));
        // Both commands fail, one for lacking a reason and one for naming a player who is not
        // online, and each time Command.execute sends the declared usage.
        assertEquals(List.of("/ban <игрок> <время> <причина>", "/ban <игрок> <время> <причина>"),
                seen("Moder", "Moder /ban Admin 30", "Moder /ban Nobody 30 griefing"));
        assertEquals(List.of(REFUSAL), seen("Vip", "Vip /ban Moder 30 griefing"));
    }

    @Test
    void unbanPardonsOnlyABannedName() throws Exception {
        server.run("Moder /ban Guest 30 griefing");
        // Admin also sees the pardon because it is broadcast to every online player. The second
        // unban finds no ban, and Moder gets only the notice.
        assertEquals(List.of("§9Moder§e > §cИгрок §eGuest§c был разбанен"), seen("Admin", "Moder /unban Guest"));
        assertFalse(Bukkit.getBanList(BanList.Type.NAME).isBanned("Guest"));
        assertEquals(List.of("§6Игрок Guest не забанен."), seen("Moder", "Moder /unban Guest"));
    }

    @Test
    void msgReachesBothSides() throws Exception {
        // Online names are looked up in lower case, so "moder" reaches Moder.
        assertEquals(List.of("§e[Admin§f -> §eВы] §fhi there "), seen("Moder", "Admin /msg moder hi there"));
        // In order: the sender's copy, an unknown name, and a /msg with no message text.
        assertEquals(List.of("§e[Вы§f -> §emoder] §fhi there ", "§6Игрок Nobody не найден.", "§eИспользуйте: /msg \"игрок\" \"сообщение\""),
                seen("Admin", "Admin /msg moder hi there", "Admin /msg Nobody hi", "Admin /msg Moder"));
    }

    @Test
    void replyAnswersTheLastSender() throws Exception {
        // Before anyone has sent Moder a message, the reply finds no last sender.
        assertEquals(List.of("§6Вам некому ответить."), seen("Moder", "Moder /r hello"));
        server.run("Guest /msg Moder hi");
        // Guest messaged Moder first, but Admin's later /msg replaces Guest as last sender, so
        // /reply reaches Admin.
        assertEquals(List.of("§e[Вы§f -> §eModer] §fhi ", "§e[Moder§f -> §eВы] §fhello "), seen("Admin", "Admin /msg Moder hi", "Moder /reply hello"));
    }

    @Test
    void chatFormatDependsOnGladmin() throws Exception {
        // The format depends on whether the speaker holds gladmin. The '%' in "100% sure" prints
        // as typed because the message is passed to String.format as an argument, not as part of
        // the format.
        assertEquals(List.of("§7Guest: §fhello all", "§3[Dev] Admin§e > §f100% sure"),
                seen("Vip", "Guest hello all", "Admin 100% sure"));
    }

    @Test
    void pcListsAdminCommandsAndRestartReloads() throws Exception {
        String refusal = "PertyCraft§e > §cУ Вас недостаточно прав для выполения данного действия";
        // /pc help lists the admin commands. Any other subcommand, even from Admin, gets the
        // refusal, which has no colour code before PertyCraft, unlike REFUSAL.
        assertEquals(List.of("§e=====§fPertyCraft§e=====", "§f/pc §7restart §eПерезагрузка сервера", refusal),
                seen("Admin", "Admin /pc help", "Admin /pc other"));
        assertEquals(List.of("§fPertyCraft§e > §aПоздравляем, Вы нашли Админскую комманду!", refusal, refusal),
                seen("Guest", "Guest /pertycraft", "Guest /pc help", "Guest /pc restart"));
        // System.out is captured because the plug-in's logger prints there. It is restored in
        // finally, even when a line run throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        List<String> guest;
        try {
            guest = seen("Guest", "Admin /pc restart", "Admin still here", "Guest /help");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("[Test] Disabled!\n[Test] Enabled!\n"));
        // The chat line after the restart still carries the Dev tag, so onEnable must have
        // registered the chat listener again after reload cleared the handlers.
        assertEquals(List.of("§lPertyCraft§e > §aПерезагрузка сервера.", "§lPertyCrafrt", "§3[Dev] Admin§e > §fstill here"), guest.subList(0, 3));
        // Three lines from the restart and the chat, so Guest's /help supplies the other five.
        assertEquals(8, guest.size());
    }
}
