package iconfactory;

/**
 * Written from its callers (app.icons.Icons.factory): it exists nowhere in the tree. Icons creates
 * one instance and nothing reads it, so it has no members.
 */
public final class IconFactory {
}
