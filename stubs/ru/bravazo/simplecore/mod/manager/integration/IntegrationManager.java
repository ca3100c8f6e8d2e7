// Stand-in for simplecore's integration manager (economy and permissions plugins; library, not shipped).
package ru.bravazo.simplecore.mod.manager.integration;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;

/** Balances and permission grants by player name: plain state that the launcher or a test sets. */
public class IntegrationManager {
    private final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> permissions = new ConcurrentHashMap<>();

    public BigDecimal getBalance(String playerName) {
        return balances.getOrDefault(playerName, BigDecimal.ZERO);
    }

    public void setBalance(String playerName, BigDecimal balance) {
        balances.put(playerName, balance);
    }

    public synchronized void addMoney(EntityPlayer player, BigDecimal amount) {
        balances.put(player.func_70005_c_(), getBalance(player.func_70005_c_()).add(amount));
    }

    /** Takes the amount; refuses (false, balance unchanged) when the player has less. */
    public synchronized boolean decrMoney(EntityPlayer player, BigDecimal amount) {
        BigDecimal balance = getBalance(player.func_70005_c_());
        if (balance.compareTo(amount) < 0) {
            return false;
        }
        balances.put(player.func_70005_c_(), balance.subtract(amount));
        return true;
    }

    /** A grant of "*" gives every permission. */
    public void grantPermission(String playerName, String permission) {
        permissions.computeIfAbsent(playerName, name -> ConcurrentHashMap.newKeySet()).add(permission);
    }

    public boolean hasPermission(EntityPlayer player, String permission) {
        Set<String> granted = permissions.getOrDefault(player.func_70005_c_(), Collections.<String>emptySet());
        return granted.contains(permission) || granted.contains("*");
    }
}
