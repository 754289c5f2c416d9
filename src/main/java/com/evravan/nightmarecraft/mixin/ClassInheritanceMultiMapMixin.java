/*
 * Replaces the storage of ClassInheritanceMultiMap with setValues, a concurrent set of all
 * elements, plus setMap, which holds one set per queried class. The base class maps to setValues
 * itself; add and remove walk every entry of setMap and update each set whose key class the
 * element is an instance of, so sets created by func_219790_a stay current. Iteration, size and
 * the list copy all read setValues directly.
 */
package com.evravan.nightmarecraft.mixin;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.minecraft.util.ClassInheritanceMultiMap;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("NullableProblems")
@Mixin(ClassInheritanceMultiMap.class)
public class ClassInheritanceMultiMapMixin<T> extends AbstractCollection<T> {

    @Shadow @Final private Class<T> field_180217_c;
    /**
     * Filled lazily by func_219790_a; keys are never removed.
     */
    private final Map<Class<?>, Set<T>> setMap = Maps.newHashMap();
    private final Set<T> setValues = ConcurrentHashMap.newKeySet();

    /**
     * Registers the set of all values under the base class.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void onConstructed(Class<T> baseClassIn, CallbackInfo ci) {
        setMap.put(baseClassIn, setValues);
    }

    @Override
    @Overwrite
    public boolean add(T entity) {
        boolean flag = false;

        for (Map.Entry<Class<?>, Set<T>> entry : setMap.entrySet()) {
            if (entry.getKey().isInstance(entity)) {
                // Returns true if any set changed; adding an element that is already present
                // changes no set and returns false.
                flag |= entry.getValue().add(entity);
            }
        }

        return flag;
    }

    @Override
    @Overwrite
    public boolean remove(Object entity) {
        boolean flag = false;

        for (Map.Entry<Class<?>, Set<T>> entry : setMap.entrySet()) {
            if (entry.getKey().isInstance(entity)) {
                Set<T> set = entry.getValue();
                flag |= set.remove(entity);
            }
        }

        return flag;
    }

    @Overwrite
    public <S> Collection<S> func_219790_a(Class<S> clazz) {
        if (!field_180217_c.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Don't know how to search for " + clazz);
        } else {
            Set<T> set = setMap
                    .computeIfAbsent(clazz, (k) -> setValues.stream().filter(k::isInstance).collect(Collectors.toSet()));
            // The unchecked cast holds because every element in the set passed clazz.isInstance.
            return (Collection<S>) (Collection<?>) Collections.unmodifiableCollection(set);
        }
    }

    @Override
    @Overwrite
    public Iterator<T> iterator() {
        return (this.setValues.isEmpty() ? Collections.emptyIterator() : Iterators.unmodifiableIterator(this.setValues.iterator()));
    }

    @Overwrite
    public List<T> func_241289_a_() {
        // A snapshot: later changes to setValues do not show in the returned list.
        return ImmutableList.copyOf(setValues);
    }

    @Override
    @Overwrite
    public int size() {
        return this.setValues.size();
    }
}
