// Stand-in for Forge's ForgeConfigSpec: values kept in a TOML file by night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig file;

    public void load(Path path) throws IOException {
        Files.createDirectories(path.getParent());
        file = CommentedFileConfig.builder(path, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        file.load();
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(file.get(value.path))) file.set(value.path, value.defaultValue);
            file.setComment(value.path, value.comment);
        }
        save();
    }

    public void save() { file.save(); }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }

        public Builder pop() { section.remove(section.size() - 1); return this; }

        /**
         * The comment stays for every later value and push ignores it, whereas Forge gives it to
         * the next value or section only and then clears it.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(), key, defaultValue, v -> v instanceof Boolean);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(), key, defaultValue, v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(), key, defaultValue, v -> v instanceof Integer n && n >= min && n <= max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T defaultValue, Predicate<Object> valid) {
            value.path = new ArrayList<>(section);
            value.path.add(key);
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.comment = comment;
            value.spec = spec;
            spec.values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        String comment;
        T defaultValue;
        Predicate<Object> valid;
        ForgeConfigSpec spec;

        public T get() { return spec.file.get(path); }

        public void set(T value) { spec.file.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class DoubleValue extends ConfigValue<Double> {
        public Double get() { return spec.file.<Number>get(path).doubleValue(); }
    }

    public static class IntValue extends ConfigValue<Integer> {}
}
