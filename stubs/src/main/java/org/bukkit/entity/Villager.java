// Stand-in for the Bukkit API: only what BetterBlood and the stand-in server call.
package org.bukkit.entity;

public interface Villager extends LivingEntity {}
