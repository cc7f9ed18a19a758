package app.sync;

import app.util.ManifestBuilder;

/**
 * Each get() builds a new resolver, reading the ManifestBuilder from the provider at that moment.
 */
public final class FileUrnResolverFactory implements Q9.a_2<FileUrnResolver> {

	private final Q9.a_2<ManifestBuilder> urnBuilderProvider;

	/**
	 * @param urnBuilderProvider {@link ManifestBuilder}
	 */
	public FileUrnResolverFactory(Q9.a_2<ManifestBuilder> urnBuilderProvider) {
		this.urnBuilderProvider = urnBuilderProvider;
	}

	public static FileUrnResolverFactory create(Q9.a_2<ManifestBuilder> urnBuilderProvider) {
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
