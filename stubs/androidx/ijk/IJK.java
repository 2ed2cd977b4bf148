// Stand-in for the ijkplayer wrapper's IJK (androidx.ijk): the global player options, kept in the order they are set.
package androidx.ijk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IJK {
    private static final IJK CONFIG = new IJK();
    private final List<Option> options = new ArrayList<>();

    /** One option: its category (IjkMediaPlayer.OPT_CATEGORY_*), name and value (Long or String). */
    public static final class Option {
        public final int category;
        public final String name;
        public final Object value;

        Option(int category, String name, Object value) {
            this.category = category;
            this.name = name;
            this.value = value;
        }
    }

    public static IJK config() {
        return CONFIG;
    }

    public IJK option(int category, String name, long value) {
        return put(category, name, value);
    }

    public IJK option(int category, String name, String value) {
        return put(category, name, value);
    }

    private synchronized IJK put(int category, String name, Object value) {
        for (int i = 0; i < options.size(); i++) {
            Option o = options.get(i);
            if (o.category == category && o.name.equals(name)) {
                options.set(i, new Option(category, name, value));
                return this;
            }
        }
        options.add(new Option(category, name, value));
        return this;
    }

    public synchronized List<Option> options() {
        return Collections.unmodifiableList(new ArrayList<>(options));
    }
}
