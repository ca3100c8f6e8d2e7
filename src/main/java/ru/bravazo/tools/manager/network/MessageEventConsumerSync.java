/*
 * Ties the generic MessageSendConfig to the EventConsumerManager that the SimpleTools singleton
 * returns from getConsumerManager.
 */
package ru.bravazo.tools.manager.network;

import ru.bravazo.simplecore.api.config.message.MessageSendConfig;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.EventConsumerManager;

public class MessageEventConsumerSync extends MessageSendConfig<MessageEventConsumerSync, EventConsumerManager> {

    @Override
    public EventConsumerManager configInstance() {
        return SimpleTools.getInstance().getConsumerManager();
    }

}
