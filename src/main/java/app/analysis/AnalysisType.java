/*
 * Three constants with no fields or methods, one per data form.
 */
package app.analysis;

/**
 * The descriptive-statistics data forms; each one has its own history table.
 */
public enum AnalysisType {
    AGRUPADOS_INTERVALOS,
    AGRUPADOS_PUNTUALES,
    NO_AGRUPADOS
}
