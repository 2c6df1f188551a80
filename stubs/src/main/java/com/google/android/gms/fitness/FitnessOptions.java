// Stand-in for Google Fit's sign-in options (not served): the data types asked for, as a Google sign-in extension.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final List<DataType> types;

    FitnessOptions(List<DataType> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return 3;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        // Gives one activity-read scope whenever any type was added, whatever the types or access;
        // Google Fit derives scopes from each type and access.
        List<Scope> scopes = new ArrayList<>();
        if (!types.isEmpty()) {
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        }
        return scopes;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    public static class Builder {
        private final List<DataType> types = new ArrayList<>();

        public Builder addDataType(DataType type) {
            types.add(type);
            return this;
        }

        public Builder addDataType(DataType type, int access) {
            // Ignores the access level, so write access adds no write scope, unlike Google Fit.
            return addDataType(type);
        }

        public FitnessOptions build() {
            return new FitnessOptions(types);
        }
    }
}
