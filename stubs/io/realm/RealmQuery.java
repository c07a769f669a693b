// Stand-in for Realm Java's RealmQuery (see Realm.java): the stored rows of one class, filtered by
// field equality and sorted by fields, read by reflection under the models' field names.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<E>> filters = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // An unknown field fails only when findAll tests a stored row, while Realm rejects it with
        // IllegalArgumentException as soon as the filter is added.
        filters.add(row -> Objects.equals(value, valueOf(row, fieldName)));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        // Unequal array lengths are not checked here, unlike Realm, which throws
        // IllegalArgumentException for them.
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            Comparator<E> by = Comparator.comparing(row -> (Comparable) valueOf(row, fieldName),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            by = sortOrders[i] == Sort.DESCENDING ? by.reversed() : by;
            order = order == null ? by : order.thenComparing(by);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : realm.tables().getOrDefault(clazz, new ArrayList<>())) {
            if (filters.stream().allMatch(filter -> filter.test((E) row))) {
                rows.add((E) row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return new RealmResults<>(rows);
    }

    private Object valueOf(E row, String fieldName) {
        for (Class<?> type = clazz; type != RealmObject.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }
}
