/*
 * Maps each listed ProjectType constant to a fixed label, for example REACT_NATIVE to "react
 * native" and JETPACK_COMPOSE to "jp_compose".
 */
package app.util.convert;

import app.project.ProjectType;

public class ProjectTypeNameMapper implements Converter<ProjectType, String> {
    @Override
    public String convert(ProjectType projectType) {
        switch (projectType) {
            case CORDOVA:
                return "cordova";
            case XAMARIN:
                return "xamarin";
            case FLUTTER:
                return "flutter";
            case REACT_NATIVE:
                return "react native";
            case PLAIN:
                return "plain";
            case JETPACK_COMPOSE:
                return "jp_compose";
            case MAUI:
                return "maui";
        }

        // Reached for any constant without a case above; a null projectType throws
        // NullPointerException at the switch instead.
        return null;
    }
}
