// Stand-in for Minecraft b1.7.3's World: blocks, sign block entities, entities, played sounds, dropped items.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_18 {
    private record Pos(int x, int y, int z) {
    }

    private final Map<Pos, Integer> blocks = new HashMap<>();
    private final Map<Pos, class_140> blockEntities = new HashMap<>();
    public final List<class_57> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<class_31> drops = new ArrayList<>();
    public boolean field_180;
    public Random field_214 = new Random();

    public int method_1776(int x, int y, int z) {
        return blocks.getOrDefault(new Pos(x, y, z), 0);
    }

    /**
     * Any position is stored and true is returned; Minecraft's World returns false for heights
     * below 0 or above 127.
     */
    public boolean method_229(int x, int y, int z, int id) {
        blocks.put(new Pos(x, y, z), id);
        return true;
    }

    public class_140 method_1777(int x, int y, int z) {
        return blockEntities.get(new Pos(x, y, z));
    }

    public void method_157(int x, int y, int z, class_140 blockEntity) {
        blockEntities.put(new Pos(x, y, z), blockEntity);
    }

    public void method_191(class_57 at, String sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean method_210(class_57 entity) {
        return entities.add(entity);
    }

    /**
     * Removal is immediate here; Minecraft's World marks the entity dead and takes it off its list
     * during a later update.
     */
    public void method_231(class_57 entity) {
        entity.field_1630 = true;
        entities.remove(entity);
    }

    public List<class_57> method_211(class_57 except, class_25 area) {
        return entities.stream().filter(e -> e != except && e.field_1610.intersects(area)).toList();
    }

    public List<class_25> collisionBoxes(class_25 area) {
        List<class_25> boxes = new ArrayList<>();
        blocks.forEach((pos, id) -> {
            class_25 box = class_17.BY_ID[id] == null ? null : class_17.BY_ID[id].method_1624(this, pos.x, pos.y, pos.z);
            if (box != null && box.intersects(area)) {
                boxes.add(box);
            }
        });
        return boxes;
    }

    /** Every entity ticks, then a rider is placed on its vehicle. */
    public void tick() {
        for (class_57 entity : new ArrayList<>(entities)) {
            entity.method_1370();
            if (entity.field_1595 != null) {
                entity.field_1595.method_1382();
            }
        }
    }
}
