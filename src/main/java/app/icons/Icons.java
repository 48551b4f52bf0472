/*
 * Holds one shared IconFactory, created when the class is first loaded.
 */
package app.icons;

import iconfactory.IconFactory;

public abstract class Icons {

    public static final IconFactory factory = new IconFactory();

}
