// Stand-in for StationAPI's TemplateSignBlock: a block with a free block id, registered under its identifier.
package net.modificationstation.stationapi.api.template.block;

import net.minecraft.class_140;
import net.minecraft.class_15;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.event.registry.BlockRegistryEvent;
import net.modificationstation.stationapi.api.util.Identifier;

public class TemplateSignBlock extends class_17 {

    /**
     * Ignores blockEntity and standing, unlike StationAPI, which builds its sign from them.
     */
    public TemplateSignBlock(Identifier identifier, Class<? extends class_140> blockEntity, boolean standing) {
        super(freeId(), class_15.field_983);
        BlockRegistryEvent.REGISTRY.put(identifier, this);
    }

    private static int freeId() {
        int id = BY_ID.length - 1;
        while (BY_ID[id] != null) {
            --id;
        }
        return id;
    }
}
