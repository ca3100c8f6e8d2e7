/*
 * Declares an empty TileEntity subclass that adds no state or behavior.
 */
package ru.bravazo.tools.common.tileentity;

import net.minecraft.tileentity.TileEntity;

public class TileEntityEventConsumer extends TileEntity {
}
