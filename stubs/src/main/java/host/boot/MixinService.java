// Stand-in for the host's mod launcher: the mixin service that lets sponge-mixin read and load classes here.
package host.boot;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/** Class nodes come from the class path; classes are loaded through the launcher's transforming class loader. */
public class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {

	/**
	 * Filled in by offer when sponge-mixin hands over its transformer factory; Launcher reads it
	 * after MixinBootstrap.init.
	 */
	static IMixinTransformerFactory transformerFactory;

	/** Set once sponge-mixin has started: its complaint at starting in the default phase, this launcher's way, is not shown. */
	static volatile boolean showLog;

	@Override
	public String getName() {
		return "NightmareCraftHost";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public MixinEnvironment.Phase getInitialPhase() {
		return MixinEnvironment.Phase.DEFAULT;
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory) transformerFactory = (IMixinTransformerFactory) internal;
		super.offer(internal);
	}

	/**
	 * sponge-mixin's warnings and errors go to the console, as the host's log shows them (with
	 * -Dmixin.debug.countInjections=true -Dmixin.env.ignoreRequired=true, each handler that finds nothing); its info and
	 * debug lines do not.
	 */
	@Override
	protected ILogger createLogger(String name) {
		return new LoggerAdapterConsole(name) {
			@Override
			public void log(Level level, String message, Object... params) {
				if (showLog && level.ordinal() <= Level.WARN.ordinal()) super.log(level, message, params);
			}

			@Override
			public void log(Level level, String message, Throwable t) {
				if (showLog && level.ordinal() <= Level.WARN.ordinal()) super.log(level, message, t);
			}
		};
	}

	@Override
	public IClassProvider getClassProvider() {
		return this;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return Collections.emptyList();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return loader().getResourceAsStream(name);
	}

	@Override
	public URL[] getClassPath() {
		return new URL[0];
	}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		return Class.forName(name, true, loader());
	}

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, loader());
	}

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		// Agent classes come from the launcher's own loader, not from the game loader.
		return Class.forName(name, initialize, MixinService.class.getClassLoader());
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		// runTransformers is not used here: the node is built from the bytes as they are on the
		// launcher's class path, untransformed.
		String path = name.replace('.', '/') + ".class";
		try (InputStream in = MixinService.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	private static ClassLoader loader() {
		// Until Launcher sets the game loader, classes are found through this class's own loader.
		return GameClassLoader.current != null ? GameClassLoader.current : MixinService.class.getClassLoader();
	}
}
