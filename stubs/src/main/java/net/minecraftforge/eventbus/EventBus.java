// Stand-in for Minecraft Forge 1.16.5: EventBus, the working implementation behind IEventBus (both buses use it).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * An in-process event bus: listeners by event class (and generic type), run by priority, skipped once canceled unless they receive canceled events.
 */
public class EventBus implements IEventBus {
	private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();

	private static final class Listener {
		final Object owner;
		final Class<?> eventType;
		final Type genericFilter;
		final EventPriority priority;
		final boolean receiveCanceled;
		final Consumer<Event> call;
		final long order;

		Listener(Object owner, Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCanceled, Consumer<Event> call, long order) {
			this.owner = owner;
			this.eventType = eventType;
			this.genericFilter = genericFilter;
			this.priority = priority;
			this.receiveCanceled = receiveCanceled;
			this.call = call;
			this.order = order;
		}

		boolean accepts(Event event) {
			if (!eventType.isInstance(event)) {
				return false;
			}
			return genericFilter == null || event instanceof GenericEvent && genericFilter.equals(((GenericEvent<?>) event).getGenericType());
		}
	}

	private static final Comparator<Listener> ORDER = new Comparator<Listener>() {
		@Override
		public int compare(Listener a, Listener b) {
			int c = a.priority.compareTo(b.priority);
			return c != 0 ? c : Long.compare(a.order, b.order);
		}
	};

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private final Map<Class<?>, List<Listener>> byEvent = new ConcurrentHashMap<>();
	private long counter;

	public EventBus() {
	}

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> clazz = statics ? (Class<?>) target : target.getClass();
		int found = 0;
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			// Forge's bus scans public methods only (getMethods); this stub also registers private
			// and protected ones through getDeclaredMethods and setAccessible.
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) {
					continue;
				}
				// An override without @SubscribeEvent hides the annotated superclass method here,
				// so neither registers; Forge registers a public method if any declaration of it
				// in the hierarchy carries the annotation.
				if (!statics && overriddenBelow(clazz, c, m)) {
					continue;
				}
				addMethod(statics ? null : target, target, m, sub);
				found++;
			}
			// Only the class's own static methods register here, whereas Forge's getMethods also
			// yields inherited public static ones.
			if (statics) {
				break;
			}
		}
		if (found == 0) {
			LOGGER.warn("{} has no {} @SubscribeEvent methods; nothing registered", clazz.getName(), statics ? "static" : "instance");
		}
	}

	private static boolean overriddenBelow(Class<?> top, Class<?> declaring, Method m) {
		for (Class<?> c = top; c != declaring; c = c.getSuperclass()) {
			try {
				c.getDeclaredMethod(m.getName(), m.getParameterTypes());
				return true;
			} catch (NoSuchMethodException e) {
				// keep looking
			}
		}
		return false;
	}

	private void addMethod(final Object instance, Object owner, final Method m, SubscribeEvent sub) {
		Class<?>[] params = m.getParameterTypes();
		if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
			throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
		}
		Type filter = null;
		if (GenericEvent.class.isAssignableFrom(params[0])) {
			Type p = m.getGenericParameterTypes()[0];
			if (p instanceof ParameterizedType) {
				filter = ((ParameterizedType) p).getActualTypeArguments()[0];
				if (filter instanceof ParameterizedType) {
					filter = ((ParameterizedType) filter).getRawType();
				} else if (!(filter instanceof Class)) {
					filter = null;
				}
			}
		}
		m.setAccessible(true);
		add(owner, params[0], filter, sub.priority(), sub.receiveCanceled(), new Consumer<Event>() {
			@Override
			public void accept(Event event) {
				try {
					m.invoke(instance, event);
				} catch (InvocationTargetException e) {
					Throwable t = e.getCause();
					if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					}
					if (t instanceof Error) {
						throw (Error) t;
					}
					throw new RuntimeException(t);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	private synchronized void add(Object owner, Class<?> eventType, Type filter, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
		listeners.add(new Listener(owner, eventType, filter, priority, receiveCanceled, call, counter++));
		byEvent.clear();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Event> Class<T> resolve(Consumer<T> consumer) {
		Class<?> c = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		if (c == null || c == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(c)) {
			throw new IllegalStateException("Cannot tell the event type of listener " + consumer + "; pass the event class explicitly");
		}
		return (Class<T>) c;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Event> Consumer<Event> erase(Consumer<T> consumer) {
		return (Consumer<Event>) (Consumer<?>) consumer;
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		addListener(EventPriority.NORMAL, false, resolve(consumer), consumer);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		addListener(priority, false, resolve(consumer), consumer);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
		addListener(priority, receiveCancelled, resolve(consumer), consumer);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(consumer, eventType, null, priority, receiveCancelled, erase(consumer));
	}

	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		addGenericListener(genericClassFilter, EventPriority.NORMAL, false, resolve(consumer), consumer);
	}

	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, Consumer<T> consumer) {
		addGenericListener(genericClassFilter, priority, false, resolve(consumer), consumer);
	}

	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
		addGenericListener(genericClassFilter, priority, receiveCancelled, resolve(consumer), consumer);
	}

	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(consumer, eventType, genericClassFilter, priority, receiveCancelled, erase(consumer));
	}

	@Override
	public synchronized void unregister(Object object) {
		for (Listener l : listeners) {
			if (l.owner == object) {
				listeners.remove(l);
			}
		}
		byEvent.clear();
	}

	private List<Listener> listenersFor(Class<?> eventClass) {
		List<Listener> list = byEvent.get(eventClass);
		if (list == null) {
			list = new ArrayList<>();
			for (Listener l : listeners) {
				if (l.eventType.isAssignableFrom(eventClass)) {
					list.add(l);
				}
			}
			list.sort(ORDER);
			byEvent.put(eventClass, list);
		}
		return list;
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listenersFor(event.getClass())) {
			if (!l.accepts(event)) {
				continue;
			}
			if (event.isCanceled() && !l.receiveCanceled) {
				continue;
			}
			event.setPhase(l.priority);
			l.call.accept(event);
		}
		return event.isCancelable() && event.isCanceled();
	}
}
