/*
 * Listener with no event methods; its constructor ignores the plugin passed in.
 */
package org.test.test;

import org.bukkit.event.Listener;

public class Handler implements Listener {

    public Handler(Test plugin){
    }

}
