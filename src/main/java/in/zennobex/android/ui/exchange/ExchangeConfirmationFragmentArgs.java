/*
 * Holds the exchange confirmation screen's arguments in a map keyed by name, where isLastStep is
 * the only entry that is read. equals, hashCode and toString all go through getIsLastStep. Builder
 * starts either empty or from a copy of an existing instance's map.
 */
package in.zennobex.android.ui.exchange;

import java.util.HashMap;

public class ExchangeConfirmationFragmentArgs {
    private final HashMap arguments;

    private ExchangeConfirmationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so later changes to argumentsMap do not reach this instance.
     */
    private ExchangeConfirmationFragmentArgs(HashMap argumentsMap) {
        HashMap copiedArguments;
        copiedArguments = new HashMap();
        this.arguments = copiedArguments;
        copiedArguments.putAll(argumentsMap);
    }

    public boolean getIsLastStep() {
        // Requires an isLastStep entry holding a Boolean. With no entry, get returns null and
        // unboxing it throws NullPointerException.
        return ((Boolean) this.arguments.get("isLastStep")).booleanValue();
    }

    public boolean equals(Object obj) {
        boolean result;
        if(this == obj) {
            result = true;
        } else if(obj != null && ExchangeConfirmationFragmentArgs.class == obj.getClass()) {
            ExchangeConfirmationFragmentArgs that = (ExchangeConfirmationFragmentArgs) obj;
            // Presence of the entry is compared first, so an instance with the entry never equals
            // one without it.
            if(this.arguments.containsKey("isLastStep") != that.arguments.containsKey("isLastStep")) {
                result = false;
            } else if(!(this.getIsLastStep() == that.getIsLastStep())) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        byte lastStepHash;
        if(this.getIsLastStep()) {
            lastStepHash = 1;
        } else {
            lastStepHash = 0;
        }

        // Gives 32 when isLastStep is true and 31 when it is false.
        return 31 + lastStepHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ExchangeConfirmationFragmentArgs{isLastStep=");
        builder.append(this.getIsLastStep());
        builder.append("}");
        return builder.toString();
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(ExchangeConfirmationFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
