// Stand-in for Fabric API's accessor of Minecraft's criteria registry; it is not Fabric.
package net.fabricmc.fabric.mixin.`object`.builder

import net.minecraft.class_2960
import net.minecraft.class_4558

object CriteriaAccessor {
    @JvmField val criteria = HashMap<class_2960, class_4558<*>>()

    @JvmStatic fun <T : class_4558<*>> callRegister(criterion: T) = criterion.also { criteria[it.method_794()] = it }
}
