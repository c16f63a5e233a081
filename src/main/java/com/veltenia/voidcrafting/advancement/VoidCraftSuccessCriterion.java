/*
 * An advancement criterion that fires when a void craft succeeds. Each condition parsed from JSON
 * holds an optional recipe id and a minimum count, and trigger checks every condition against the
 * crafted recipe id and count.
 */
package com.veltenia.voidcrafting.advancement;

import com.google.gson.JsonObject;
import com.veltenia.voidcrafting.VoidCrafting;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;

public class VoidCraftSuccessCriterion extends class_4558<VoidCraftSuccessCriterion.Conditions> {

    public static final class_2960 ID = VoidCrafting.id("void_craft_success");

    @Override
    public class_2960 method_794() {
        return ID;
    }

    @Override
    public Conditions method_27854(JsonObject json) {
        // Missing keys fall back to the wildcard values, and a recipe string without a namespace
        // gets minecraft.
        return new Conditions(json.has("recipe") ? new class_2960(json.get("recipe").getAsString()) : null,
                json.has("count") ? json.get("count").getAsInt() : 0);
    }

    public void trigger(class_3222 player, class_2960 recipe, int count) {
        // The count is a minimum: with a condition count of 3, a craft of 2 fails and a craft of 3
        // passes.
        method_22510(player, conditions -> (conditions.recipe() == null || conditions.recipe().equals(recipe))
                && count >= conditions.count());
    }

    /** A null recipe or a count of 0 stands for any. */
    public record Conditions(class_2960 recipe, int count) {
    }
}
