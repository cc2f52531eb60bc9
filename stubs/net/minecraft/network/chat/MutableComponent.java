// Stand-in for the game's MutableComponent: a text with appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;

    /** Null for literal text; otherwise text is a translation key and these fill its %s places. */
    @Nullable
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, @Nullable Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private String translate() {
        String pattern = Language.getInstance().getOrDefault(text);
        if (args.length == 0) {
            return pattern;
        }
        // String.format replaces the game's own parser, which takes only %s, %n$s and %% and shows
        // a bad pattern as is.
        return String.format(pattern, Arrays.stream(args)
                .map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg))
                .toArray());
    }

    @Override
    public String toString() { return getString(); }
}
