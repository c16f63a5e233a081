/*
 * Creates one void-crafting success criterion and registers it with the game's criteria through
 * Fabric's accessor.
 */
package com.veltenia.voidcrafting.advancement;

import net.fabricmc.fabric.mixin.object.builder.CriteriaAccessor;

public class ModCriteria {

    /**
     * VoidRecipe triggers this same instance, so it must be the object passed to register.
     */
    public static VoidCraftSuccessCriterion VOID_CRAFT_SUCCESS = new VoidCraftSuccessCriterion();

    public static void register() {
        CriteriaAccessor.callRegister(VOID_CRAFT_SUCCESS);
    }
}
