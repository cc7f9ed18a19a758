/*
 * Provider that builds ModelPartTreeRepository from four subjects: a string subject, a model-part
 * entity list subject, an int subject and a model-part categories subject. The four providers are
 * held as given and resolved only in get(), in constructor-argument order, and the results go
 * straight to createInstance. The static create method just wraps the providers, while
 * createInstance lets callers that already hold the subjects build the repository directly.
 */
package app.data.repository;

import javax.inject.Provider;
import app.viewer.IntSubject;
import app.viewer.ModelPartCategoriesSubject;
import app.viewer.ModelPartEntityListSubject;
import app.viewer.StringSubject;

public final class SelectionSourceFactory implements Provider {
  private final Provider<StringSubject> modelPartsInputSubjectProvider;

  private final Provider<ModelPartEntityListSubject> modelPartsResultSubjectProvider;

  private final Provider<IntSubject> modelPartPropertiesInputSubjectProvider;

  private final Provider<ModelPartCategoriesSubject> modelPartPropertiesResultSubjectProvider;

  public SelectionSourceFactory(Provider<StringSubject> modelPartsInputSubjectProvider, Provider<ModelPartEntityListSubject> modelPartsResultSubjectProvider, Provider<IntSubject> modelPartPropertiesInputSubjectProvider, Provider<ModelPartCategoriesSubject> modelPartPropertiesResultSubjectProvider) {
    this.modelPartsInputSubjectProvider = modelPartsInputSubjectProvider;
    this.modelPartsResultSubjectProvider = modelPartsResultSubjectProvider;
    this.modelPartPropertiesInputSubjectProvider = modelPartPropertiesInputSubjectProvider;
    this.modelPartPropertiesResultSubjectProvider = modelPartPropertiesResultSubjectProvider;
  }

  @Override
  public ModelPartTreeRepository get() {
    // Each call resolves all four providers anew and returns a new repository. Whether the
    // subjects themselves are shared depends on what the providers return.
    return createInstance(modelPartsInputSubjectProvider.get(), modelPartsResultSubjectProvider.get(), modelPartPropertiesInputSubjectProvider.get(), modelPartPropertiesResultSubjectProvider.get());
  }

  public static SelectionSourceFactory create(Provider<StringSubject> modelPartsInputSubjectProvider, Provider<ModelPartEntityListSubject> modelPartsResultSubjectProvider, Provider<IntSubject> modelPartPropertiesInputSubjectProvider, Provider<ModelPartCategoriesSubject> modelPartPropertiesResultSubjectProvider) {
      return new SelectionSourceFactory(modelPartsInputSubjectProvider, modelPartsResultSubjectProvider, modelPartPropertiesInputSubjectProvider, modelPartPropertiesResultSubjectProvider);
  }

  public static ModelPartTreeRepository createInstance(StringSubject modelPartsInputSubject, ModelPartEntityListSubject modelPartsResultSubject, IntSubject modelPartPropertiesInputSubject, ModelPartCategoriesSubject modelPartPropertiesResultSubject) {
    // Arguments reach the constructor in the same order as the providers are declared.
    return new ModelPartTreeRepository(modelPartsInputSubject, modelPartsResultSubject, modelPartPropertiesInputSubject, modelPartPropertiesResultSubject);
  }
}
