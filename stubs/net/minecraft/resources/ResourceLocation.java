// Stand-in for the game's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

import javax.annotation.Nullable;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        ResourceLocation id = tryBuild(namespace, path);
        if (id == null) {
            throw new IllegalArgumentException("Invalid id " + namespace + ":" + path);
        }
        return id;
    }

    /** Null when the text is no valid id; without a colon the namespace is minecraft. */
    @Nullable
    public static ResourceLocation tryParse(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? tryBuild("minecraft", text) : tryBuild(text.substring(0, colon), text.substring(colon + 1));
    }

    @Nullable
    private static ResourceLocation tryBuild(String namespace, String path) {
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new ResourceLocation(namespace, path) : null;
    }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override
    public String toString() { return namespace + ":" + path; }
}
