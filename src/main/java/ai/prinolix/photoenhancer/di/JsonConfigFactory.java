/*
 * Supplies a kotlinx.serialization Json built from Json.Default with ignoreUnknownKeys turned on.
 * provideJson reads the default configuration and checks that its array-polymorphism,
 * discriminator and pretty-print settings agree, throwing IllegalArgumentException on a conflict.
 * It then builds the new Json through JsonKt.Json. get() calls provideJson on every request, so
 * each injection gets a new Json object.
 */
package ai.prinolix.photoenhancer.di;

import kotlinx.serialization.modules.SerializersModule;

import kotlin.jvm.internal.Intrinsics;

import ai.prinolix.enhance.api.EnhanceTransportRegistrar;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.Json;

public final class JsonConfigFactory implements javax.inject.Provider<Json> {

    @Override // javax.inject.Provider
    public Json get() {
        return provideJson();
    }

    // Copies the default Json configuration with unknown keys ignored.
    public static Json provideJson() {
        Json from = Json.Default;
        Intrinsics.checkNotNullParameter(from, "from");
        JsonConfiguration configuration = from.getConfiguration();
        boolean encodeDefaults = configuration.getEncodeDefaults();
        boolean explicitNulls = configuration.getExplicitNulls();
        boolean isLenient = configuration.isLenient();
        boolean allowStructuredMapKeys = configuration.getAllowStructuredMapKeys();
        boolean prettyPrint = configuration.getPrettyPrint();
        String prettyPrintIndent = configuration.getPrettyPrintIndent();
        boolean coerceInputValues = configuration.getCoerceInputValues();
        boolean useArrayPolymorphism = configuration.getUseArrayPolymorphism();
        String classDiscriminator = configuration.getClassDiscriminator();
        boolean allowSpecialFloatingPointValues = configuration.getAllowSpecialFloatingPointValues();
        boolean useAlternativeNames = configuration.getUseAlternativeNames();
        SerializersModule serializersModule = from.getSerializersModule();
        // With array polymorphism on, the discriminator must be exactly "type"; any other name
        // throws.
        if (useArrayPolymorphism && !Intrinsics.areEqual(classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        if (!prettyPrint) {
            // Without pretty printing, the indent must be the four-space default.
            if (!Intrinsics.areEqual(prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!Intrinsics.areEqual(prettyPrintIndent, "    ")) {
            boolean onlyWhitespace = true;
            for (int index = 0; index < prettyPrintIndent.length(); index++) {
                char ch = prettyPrintIndent.charAt(index);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    onlyWhitespace = false;
                    break;
                }
            }
            if (!onlyWhitespace) {
                // The message ends with the rejected indent string.
                String message = EnhanceTransportRegistrar.concat("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ", prettyPrintIndent);
                throw new IllegalArgumentException(message);
            }
        }
        // Every setting but ignoreUnknownKeys is copied unchanged, so the checks above are what guard
        // them. Json's own class is private to the library: its builder starts from the default.
        return kotlinx.serialization.json.JsonKt.Json(from, builder -> {
            // The builder lambda must return Unit to match the Kotlin function type that
            // JsonKt.Json takes.
            builder.setIgnoreUnknownKeys(true);
            return kotlin.Unit.INSTANCE;
        });
    }
}
