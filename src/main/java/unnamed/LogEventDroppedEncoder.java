/*
 * Firebase ObjectEncoder that writes a SourceDropMetrics as two fields, its log source string and
 * its list of dropped-event entries. INSTANCE is the shared encoder, and the two descriptors carry
 * the field names with tags 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor LOG_SOURCE = StringUtils.tagField(1, FieldDescriptor.builder("logSource"));
    public static final FieldDescriptor LOG_EVENT_DROPPED = StringUtils.tagField(2, FieldDescriptor.builder("logEventDropped"));

    /**
     * Both arguments are cast without checks, so input that is not a SourceDropMetrics, or a
     * context that is not an ObjectEncoderContext, throws ClassCastException. Encoding of the list
     * elements is left to the context.
     */
    @Override
    public final void encode(Object input, Object objectEncoderContext) throws IOException {
        SourceDropMetrics model = (SourceDropMetrics) input;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;

        FieldDescriptor logSourceField = LOG_SOURCE;
        String logSource = model.logSource;
        ctx.add(logSourceField, logSource);

        FieldDescriptor logEventDroppedField = LOG_EVENT_DROPPED;
        List logEventDropped = model.droppedEvents;
        ctx.add(logEventDroppedField, logEventDropped);
    }
}
