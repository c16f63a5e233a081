// Stand-in for Minecraft's server, with Fabric Loader's start of the mod; it is not the game.
package net.minecraft.server

import com.google.gson.JsonParser
import java.io.File
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents
import net.minecraft.*

class MinecraftServer {
    @JvmField val recipes = class_1863()
    val overworld = class_1937(this, -64)
    @JvmField val end = class_1937(this, 0)
    val player = class_3222()

    fun method_3847(key: class_5321<class_1937>) = when (key.value.path) {
        "overworld" -> overworld
        "the_end" -> end
        else -> null
    }

    // The player's stack has fallen out of the overworld.
    fun throwIntoVoid(stack: class_1799, x: Double, z: Double) {
        val item = class_1542(overworld, x, -130.0, z, stack, player.uuid)
        ServerEntityEvents.ENTITY_UNLOAD.forEach { it.onUnload(item, overworld) }
    }

    companion object {
        init {
            // Fabric Loader's part: start each main entrypoint of fabric.mod.json.
            val mod = JsonParser.parseReader(javaClass.getResourceAsStream("/fabric.mod.json")!!.reader())
            for (entrypoint in mod.asJsonObject["entrypoints"].asJsonObject["main"].asJsonArray)
                (Class.forName(entrypoint.asString).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
        }

        // The example: a recipe file, then the thrown item, count, x and z.
        @JvmStatic fun main(args: Array<String>) {
            val server = MinecraftServer()
            for (x in -4..4) for (z in -4..4) server.end.blocks.add(class_2338(x, 63, z))
            val json = JsonParser.parseString(File(args[0]).readText()).asJsonObject
            server.recipes.recipes.add(class_1863.method_17720(class_2960("example:recipe"), json))
            server.throwIntoVoid(class_1799(class_2960(args[1]), args[2].toInt()), args[3].toDouble(), args[4].toDouble())
            server.end.entities.forEach(::println)
        }
    }
}
