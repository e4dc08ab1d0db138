// Stand-in for the legacy Drive API's Query (see Drive): all filters must hold.
package com.google.android.gms.drive.query;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Query {
    private final List<Filter> filters;

    Query(List<Filter> filters) {
        this.filters = filters;
    }

    public boolean matches(File file) {
        for (Filter filter : filters) if (!filter.matches(file)) return false;
        return true;
    }

    public static class Builder {
        private final List<Filter> filters = new ArrayList<>();

        public Builder addFilter(Filter filter) {
            filters.add(filter);
            return this;
        }

        public Query build() {
            return new Query(filters);
        }
    }
}
