/*
 * Provides FileUrnResolver instances for injection. Each get() call takes a ManifestBuilder from
 * the provider and wraps it in a new resolver. The static helpers do the same and give outside
 * code access to the package-private constructor.
 */
package app.sync;

import app.util.ManifestBuilder;

public final class FileUrnResolverFactory implements javax.inject.Provider<FileUrnResolver> {

	private final javax.inject.Provider<ManifestBuilder> manifestBuilderProvider;

	/**
	 * @param manifestBuilderProvider {@link ManifestBuilder}
	 */
	public FileUrnResolverFactory(javax.inject.Provider<ManifestBuilder> manifestBuilderProvider) {
		this.manifestBuilderProvider = manifestBuilderProvider;
	}

	public static FileUrnResolverFactory create(javax.inject.Provider<ManifestBuilder> manifestBuilderProvider) {
		return new FileUrnResolverFactory(manifestBuilderProvider);
	}

	public static FileUrnResolver newInstance(ManifestBuilder manifestBuilder) {
		return new FileUrnResolver(manifestBuilder);
	}

	@Override
	public FileUrnResolver get() {
		return newInstance(manifestBuilderProvider.get());
	}
}
