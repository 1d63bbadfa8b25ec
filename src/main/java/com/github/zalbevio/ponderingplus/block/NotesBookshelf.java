/*
 * Defines a full-cube, sign-style block backed by a class_140 block entity. Its collision box
 * follows the block bounds and neighbour updates do nothing. Breaking it yields the id of
 * class_17.field_1888, the same block ItemMixin converts into it, and using it opens the stored
 * class_140.
 */
package com.github.zalbevio.ponderingplus.block;

import java.util.Random;

import net.minecraft.class_140;
import net.minecraft.class_15;
import net.minecraft.class_18;
import net.minecraft.class_25;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.template.block.TemplateSignBlock;
import net.modificationstation.stationapi.api.util.Identifier;

public class NotesBookshelf extends TemplateSignBlock {

    public NotesBookshelf(Identifier identifier, class_15 material) {
        super(identifier, class_140.class, true);
        // With bounds 0..1, method_1624 returns a unit box: a block at (5, 64, 2) gives (5, 64, 2)
        // to (6, 65, 3).
        method_1578(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public class_25 method_1624(class_18 world, int x, int y, int z) {
        return class_25.method_94(x + this.field_1920, y + this.field_1921, z + this.field_1922, x + this.field_1923, y + this.field_1924, z + this.field_1925);
    }

    public void method_1609(class_18 world, int x, int y, int z, int id) {
    }

    public int method_1601(int blockMeta, Random random) {
        return this.field_1888.field_1915;
    }

    public boolean method_1608(class_18 world, int x, int y, int z, class_54 entity) {
        // If there is no class_140, nothing opens, yet true is still returned, so the use always
        // counts as handled.
        class_140 signBlockEntity = (class_140) world.method_1777(x, y, z);
        if (signBlockEntity != null) {
            entity.method_489(signBlockEntity);
        }
        return true;
    }
}
