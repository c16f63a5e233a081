/*
 * Runs the mod on the stub server. serverWith parses one coal recipe aimed at the_end plus extra
 * JSON, and the tests throw stacks out of the overworld's bottom, then check the End's entities,
 * the granted criterion conditions, or a parse failure.
 */
package com.veltenia.voidcrafting;

import static org.junit.Assert.*;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.veltenia.voidcrafting.advancement.VoidCraftSuccessCriterion;

import net.fabricmc.fabric.mixin.object.builder.CriteriaAccessor;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class VoidCraftingTest {

    private static MinecraftServer serverWith(String recipe) {
        // The first server built runs the mod's initializer from its static startup, so the mod
        // has registered its parts before the recipe below is parsed.
        var server = new MinecraftServer();
        // Gson reads the single-quoted JSON leniently; the extra text is spliced in after
        // dimension, so it must begin with a comma.
        server.recipes.recipes.add(class_1863.method_17720(new class_2960("pack:void_diamond"), JsonParser.parseString(
                "{'type': 'voidcrafting:void_crafting', 'input': {'item': 'coal'}, 'dimension': 'the_end'" + recipe + "}").getAsJsonObject()));
        return server;
    }

    private static class_1799 stack(String item, int count) {
        return new class_1799(new class_2960(item), count);
    }

    @Test
    public void dropsTheResultOnTheGroundOfTheRecipesDimension() {
        var server = serverWith(", 'absolute': true, 'x': -0.5, 'result': {'item': 'diamond', 'count': 2}");
        // The lone block is in column -1, 0, the column that x -0.5 floors to, so the top there is
        // y 64, where the diamonds are expected.
        server.end.blocks.add(new class_2338(-1, 63, 0));
        server.throwIntoVoid(stack("coal", 2), 100, 7);
        // Dirt matches no recipe, so both expected diamond entries come from the coal.
        server.throwIntoVoid(stack("dirt", 1), 100, 7);
        assertEquals("[2 minecraft:diamond at -0.5 64.0 0.0, 2 minecraft:diamond at -0.5 64.0 0.0]", server.end.entities.toString());
    }

    @Test
    public void grantsTheAdvancementForItsRecipeAndCount() {
        var server = serverWith(", 'replicate': true");
        var criterion = (VoidCraftSuccessCriterion) CriteriaAccessor.criteria.get(VoidCraftSuccessCriterion.ID);
        criterion.conditions.add(criterion.method_27854(JsonParser.parseString("{'recipe': 'pack:void_diamond', 'count': 3}").getAsJsonObject()));
        server.throwIntoVoid(stack("coal", 2), 0, 0);
        assertTrue(criterion.granted.isEmpty());
        // Three coal meets the condition's minimum of three; the earlier two did not.
        server.throwIntoVoid(stack("coal", 3), 0, 0);
        assertEquals(criterion.conditions, criterion.granted);
        assertTrue(server.end.entities.isEmpty());
    }

    @Test
    public void refusesARecipeWithNeitherResultNorReplicate() {
        assertTrue(assertThrows(JsonSyntaxException.class, () -> serverWith("")).getMessage().contains("pack:void_diamond"));
    }
}
