package app.sync;

import app.util.ManifestBuilder;

/**
 * Each get() builds a new resolver, reading the ManifestBuilder from the provider at that moment.
 */
public final class FileUrnResolverFactory implements javax.inject.Provider<FileUrnResolver> {

	private final javax.inject.Provider<ManifestBuilder> urnBuilderProvider;

	/**
	 * @param urnBuilderProvider {@link ManifestBuilder}
	 */
	public FileUrnResolverFactory(javax.inject.Provider<ManifestBuilder> urnBuilderProvider) {
		this.urnBuilderProvider = urnBuilderProvider;
	}

	public static FileUrnResolverFactory create(javax.inject.Provider<ManifestBuilder> urnBuilderProvider) {
		return new FileUrnResolverFactory(urnBuilderProvider);
	}

	public static FileUrnResolver newInstance(ManifestBuilder urnBuilder) {
		return new FileUrnResolver(urnBuilder);
	}

	@Override
	public FileUrnResolver get() {
		return newInstance(urnBuilderProvider.get());
	}
}
