/*
 * An abstract subclass of BaseHelpers that adds no members.
 */
package app.sequence;

import common.BaseHelpers;

public abstract class SequenceBase extends BaseHelpers {
}
