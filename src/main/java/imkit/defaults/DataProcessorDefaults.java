/*
 * Holds the default isGathered check for a conversation identifier. It returns false when the
 * identifier or its type is null, and otherwise defers to the type-based isGathered.
 */
package imkit.defaults;

import io.rong.imkit.config.DataProcessor;
import io.rong.imlib.model.ConversationIdentifier;

/**
 * 默认实现类，用于处理 {@link DataProcessor} 接口的默认方法。
 */
public final class DataProcessorDefaults {

    public static boolean isGathered(DataProcessor self, ConversationIdentifier identifier) {
        return identifier != null && identifier.getType() != null && self.isGathered(identifier.getType());
    }

}
