package pl.belrofen.dawidox.drop.listener.use;

import pl.belrofen.dawidox.drop.listener.ListenerUse;

/**
 * Registered by ListenerMap; it handles no event yet.
 */
public class onSpawnEvent extends ListenerUse {
}
