// Replacement for okaeri-configs' OkaeriConfig: each public field of a config class is bound to a
// key of its file (by @Names), written with the @Header and its @Comment lines and read back.
package eu.okaeri.configs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eu.okaeri.configs.annotation.Comment;
import eu.okaeri.configs.annotation.Comments;
import eu.okaeri.configs.annotation.Header;
import eu.okaeri.configs.annotation.NameModifier;
import eu.okaeri.configs.annotation.NameStrategy;
import eu.okaeri.configs.annotation.Names;
import eu.okaeri.configs.configurer.Configurer;
import eu.okaeri.configs.serdes.OkaeriSerdesPack;
import eu.okaeri.configs.serdes.SerdesRegistry;

/**
 * Unlike the library, whose methods throw the unchecked OkaeriException, save and load here throw
 * checked IOException and IllegalAccessException. load(true) here writes the file back only when
 * some field's key is missing from it, not after every load.
 */
public abstract class OkaeriConfig {

    private final SerdesRegistry registry = new SerdesRegistry();
    private Configurer configurer;
    private File bindFile;

    public OkaeriConfig withConfigurer(Configurer configurer) {
        this.configurer = configurer;
        return this;
    }

    public OkaeriConfig withBindFile(File bindFile) {
        this.bindFile = bindFile;
        return this;
    }

    public OkaeriConfig withSerdesPack(OkaeriSerdesPack serdesPack) {
        serdesPack.register(registry);
        return this;
    }

    /**
     * Writes the file from the field values only when it does not exist yet.
     */
    public OkaeriConfig saveDefaults() throws IOException, IllegalAccessException {
        return bindFile.exists() ? this : save();
    }

    public OkaeriConfig save() throws IOException, IllegalAccessException {
        StringBuilder text = new StringBuilder();
        Header header = getClass().getAnnotation(Header.class);
        for (String line : header == null ? new String[0] : header.value()) {
            text.append(commentLine(line));
        }
        for (Field field : fields()) {
            for (Comment comment : comments(field)) {
                for (String line : comment.value()) {
                    text.append(commentLine(line));
                }
            }
            text.append(configurer.write(key(field), registry.serialize(field.get(this))));
        }
        bindFile.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(bindFile.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /**
     * Reads every key of the file into its field; a key the file lacks keeps the field's value, and
     * with update the file is then written again with that key in it.
     */
    public OkaeriConfig load(boolean update) throws IOException, IllegalAccessException {
        Map<String, Object> values = configurer.read(new String(Files.readAllBytes(bindFile.toPath()), StandardCharsets.UTF_8));
        boolean missing = false;
        for (Field field : fields()) {
            if (!values.containsKey(key(field))) {
                missing = true;
            } else if (field.getType() == List.class) {
                Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                field.set(this, registry.deserializeList(values.get(key(field)), element));
            } else {
                field.set(this, registry.deserialize(values.get(key(field)), field.getType()));
            }
        }
        return update && missing ? save() : this;
    }

    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    private String key(Field field) {
        String key = field.getName();
        Names names = getClass().getAnnotation(Names.class);
        if (names != null && names.strategy() == NameStrategy.HYPHEN_CASE) {
            key = key.replaceAll("([a-z0-9])([A-Z])", "$1-$2");
        }
        if (names != null && names.modifier() == NameModifier.TO_LOWER_CASE) {
            key = key.toLowerCase();
        }
        return key;
    }

    private static Comment[] comments(Field field) {
        Comments comments = field.getAnnotation(Comments.class);
        Comment comment = field.getAnnotation(Comment.class);
        return comments != null ? comments.value() : comment != null ? new Comment[]{comment} : new Comment[0];
    }

    private static String commentLine(String line) {
        return line.isEmpty() ? "\n" : line.startsWith("#") ? line + "\n" : "# " + line + "\n";
    }
}
