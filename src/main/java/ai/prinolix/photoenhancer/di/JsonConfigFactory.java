package ai.prinolix.photoenhancer.di;

import androidx.datastore.preferences.protobuf.o;

import com.bumptech.glide.load.engine.t;

import ai.prinolix.enhance.api.EnhanceTransportRegistrar;
import kotlinx.serialization.json.d;
import kotlinx.serialization.json.n;

public final class JsonConfigFactory implements javax.inject.a {

    @Override // javax.inject.a
    public Object get() {
        return provideJson();
    }

    // Copies the default Json configuration with unknown keys ignored.
    public static kotlinx.serialization.json.a provideJson() {
        // Starts from the shared default instance. Its fields are only read, never modified.
        kotlinx.serialization.json.a from = kotlinx.serialization.json.a.d;
        t.g(from, "from");
        d configuration = from.a_5;
        boolean encodeDefaults = configuration.a_5;
        boolean explicitNulls = configuration.f;
        boolean isLenient = configuration.c_3;
        boolean allowStructuredMapKeys = configuration.d;
        boolean prettyPrint = configuration.e;
        String prettyPrintIndent = configuration.g;
        boolean coerceInputValues = configuration.h;
        boolean useArrayPolymorphism = configuration.i;
        String classDiscriminator = configuration.j;
        boolean allowSpecialFloatingPointValues = configuration.k;
        boolean useAlternativeNames = configuration.l;
        o serializersModule = from.b;
        // A custom class discriminator cannot be combined with array polymorphism. Only the "type"
        // default passes.
        if (useArrayPolymorphism && !t.b(classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        // Without pretty printing, the indent must stay four spaces. With it, a custom indent may
        // hold only space, tab, CR and LF. For example, "\t" passes and "--" throws.
        if (!prettyPrint) {
            if (!t.b(prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!t.b(prettyPrintIndent, "    ")) {
            boolean onlyWhitespace = true;
            for (int index = 0; index < prettyPrintIndent.length(); index++) {
                char ch = prettyPrintIndent.charAt(index);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    onlyWhitespace = false;
                    break;
                }
            }
            if (!onlyWhitespace) {
                String message = EnhanceTransportRegistrar.concat("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ", prettyPrintIndent);
                throw new IllegalArgumentException(message);
            }
        }
        // Every setting except the second argument is copied unchanged, so the checks above are
        // what guard them. Argument order differs from the read order: explicitNulls goes sixth.
        d newConfiguration = new d(encodeDefaults, true, isLenient, allowStructuredMapKeys, prettyPrint, explicitNulls, prettyPrintIndent, coerceInputValues, useArrayPolymorphism, classDiscriminator, allowSpecialFloatingPointValues, useAlternativeNames);
        return new n(newConfiguration, serializersModule);
    }
}
