/*
 * Holds one static key mapping, bound by default to the GLFW Z key under the mod's own category,
 * which ClientModEvents registers during key-mapping setup.
 */
package com.ralsarix.trimsetbonuses.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class TrimKeybind {
	public static final KeyMapping POWER_KEY = new KeyMapping(
            "key.trimsetbonuses.power",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_Z,
            "key.categories.trimsetbonuses"
    );
}
