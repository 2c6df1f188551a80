/*
 * Holds fixed pools of Portuguese phrases for a workout voice assistant, grouped by event: start,
 * pause, resume, end, motivation, level changes, pace corrections and heart-rate tips. Each getter
 * picks one entry at random with Kotlin's random(), so repeated calls for the same event vary. The
 * level-name getter alone is deterministic. Every pool is non-empty, so random() never throws
 * NoSuchElementException.
 */
package com.reactlibrary.speakerManager.speeches

object TechnosAvailableActivitySpeeches {
    /**
     * The pools are private and read-only, and a phrase added to a list becomes selectable with no
     * other change. The exception is LEVEL_NAME_SPEECH, whose positions are fixed by
     * getLevelNameSpeech.
     */
    private val START_ACTIVITY_SPEECHES = listOf(
        "Tudo pronto, vamos começar!",
        "Preparado? Vamos nessa!",
        "Tudo certo! Hora de começar!",
        "Vamos lá, dê o seu melhor!",
        "Pronto para a ação? Vamos em frente!",
        "Tudo em ordem, vamos com tudo!",
        "Preparado para começar? Vamos lá!",
        "Vamos lá, sua jornada começa agora!",
        "Está pronto? Hora de começar!",
    )

    private val PAUSE_ACTIVITY_SPEECHES = listOf(
        "Atividade pausada. Respire fundo.",
        "Pausa ativada. Aproveite o descanso.",
        "Você pausou a atividade. Relaxe um pouco.",
        "Pausa iniciada. Descanse e prepare-se para continuar.",
        "Atividade em pausa. Recupere suas energias.",
    )

    /**
     * This is the smallest pool at four entries, so two calls in a row repeat the same phrase with
     * probability 1 in 4, since random() keeps no memory of earlier picks.
     */
    private val RESUME_ACTIVITY_SPEECHES = listOf(
        "Vamos retomar de onde paramos!",
        "De volta à ação. Vamos continuar!",
        "Atividade retomada. Mantenha o ritmo!",
        "Vamos seguir em frente. Continue assim!",
    )

    private val END_ACTIVITY_SPEECHES = listOf(
        "Parabéns! Exercício concluído.",
        "Você finalizou o exercício. Excelente trabalho!",
        "Exercício completo. Bom trabalho!",
        "Fim do exercício. Parabéns pelo esforço!",
        "Exercício encerrado. Você foi incrível!",
    )

    /**
     * With ten entries, two successive motivational calls give the same phrase with probability 1
     * in 10.
     */
    private val MOTIVATIONAL_SPEECHES = listOf(
        "Continue assim, você está indo muito bem!",
        "Mantenha o foco!",
        "Você está superando seus limites. Parabéns!",
        "Força! Cada passo te leva mais perto do seu objetivo.",
        "Você está fazendo um ótimo trabalho. Não desista!",
        "Mantenha a energia, você está quase lá!",
        "Incrível! Continue assim e atinja seu melhor.",
        "Sua dedicação vai te levar longe. Continue!",
        "Lembre-se, cada esforço conta. Vamos lá!",
        "Você está arrasando! Continue firme!",
    )

    private val NEW_LEVEL_REACHED_SPEECHES = listOf(
        "Novo nível atingido!",
        "Você avançou para um novo nível!",
        "Parabéns, nível superado!",
        "Novo marco alcançado! Continue assim!",
        "Ótimo trabalho, você subiu de nível!",
        "Nível conquistado! Rumo ao próximo!",
        "Você desbloqueou um novo nível!",
        "Incrível! Novo nível atingido!",
        "Você se superou! Novo nível alcançado!",
        "Excelente progresso! Bem-vindo ao próximo nível!",
        "Nível completo! Prepare-se para o próximo desafio!",
    )

    /**
     * These entries speak of being near the finish, unlike NEW_LEVEL_REACHED_SPEECHES, which marks
     * progress between levels.
     */
    private val LAST_LEVEL_SPEECHES = listOf(
        "Está quase acabando, continue firme!",
        "Último esforço, você está quase lá!",
        "A reta final está próxima, não desista agora!",
        "Está quase no fim, mantenha o foco!",
        "Vamos lá, falta pouco! Continue com tudo!",
        "Você está prestes a concluir, continue!",
        "Últimos momentos, dê o seu melhor!",
        "A linha de chegada está logo ali, continue!",
        "Está na reta final, mantenha o ritmo!",
    )

    /**
     * Each entry is an opening fragment ending in a space, not a full sentence, so whatever text
     * is appended after it needs no leading space.
     */
    private val BPM_TIP_SPEECHES = listOf(
        "Tente se manter entre ",
        "Tente ficar na faixa de ",
        "Ajuste seu esforço para ficar entre ",
        "Busque manter-se entre ",
        "Controle seu ritmo cardíaco para ficar entre ",
        "Tente manter a frequência cardíaca entre ",
    )

    /**
     * Order matters: indexes 0 to 3 correspond to levels 1 to 4 in getLevelNameSpeech, so
     * inserting or reordering entries changes the name each level gets. Each name ends in a comma
     * and a space so it can lead into more text.
     */
    private val LEVEL_NAME_SPEECH = listOf(
        "Caminhada, ",
        "Corrida leve, ",
        "Corrida em ritmo moderado, ",
        "Corrida rápida, ",
    )

    /**
     * The three pace pools split by direction: this one asks for more speed, RUN_SLOWER_SPEECHES
     * for less, and CORRECT_BPM_SPEECHES confirms the current pace.
     */
    private val RUN_FASTER_SPEECHES = listOf(
        "Acelere um pouco, você precisa aumentar o ritmo.",
        "Vamos lá, aumente a velocidade!",
        "Está na hora de correr um pouco mais rápido.",
        "Precisa aumentar o ritmo, acelere!",
        "Aumente o passo, você consegue!",
        "Vamos lá, corra mais rápido para atingir o objetivo.",
        "É hora de acelerar! Dê o seu melhor.",
    )

    private val RUN_SLOWER_SPEECHES = listOf(
        "Reduza o ritmo, vá mais devagar.",
        "Diminua um pouco a velocidade, sem pressa.",
        "Vamos com calma, reduza a intensidade.",
        "Está rápido demais, diminua o passo.",
        "Abaixe o ritmo, você precisa ir mais devagar.",
        "Vá mais devagar para manter o controle.",
        "Reduza a velocidade, mantenha o ritmo constante.",
        "Diminua o ritmo, assim você vai mais longe.",
    )

    private val CORRECT_BPM_SPEECHES = listOf(
        "Você está no ritmo certo, continue assim!",
        "Excelente! Mantenha esse ritmo.",
        "Ótimo trabalho, você está na faixa ideal.",
        "Continue nesse ritmo, está perfeito!",
        "Você está no caminho certo, mantenha-se assim.",
        "Bom trabalho, sua frequência está ótima.",
        "Perfeito! Mantenha-se nessa faixa.",
        "Ritmo ideal! Continue mantendo esse desempenho.",
    )

    /**
     * Returns a speech for the start of an activity
     */
    fun getStartSpeech() = START_ACTIVITY_SPEECHES.random()

    /**
     * Returns a speech for the pause of an activity
     */
    fun getPauseSpeech() = PAUSE_ACTIVITY_SPEECHES.random()

    /**
     * Returns a speech for the resume of an activity
     */
    fun getResumeSpeech() = RESUME_ACTIVITY_SPEECHES.random()

    /**
     * Returns a speech for the end of an activity
     */
    fun getFinishActivitySpeech() = END_ACTIVITY_SPEECHES.random()

    /**
     * Returns a motivational speech
     */
    fun getMotivationalSpeech() = MOTIVATIONAL_SPEECHES.random()

    /**
     * Returns a speech for when a new level is reached
     */
    fun getNewLevelSpeech() = NEW_LEVEL_REACHED_SPEECHES.random()

    /**
     * Returns the opening of a tip about the target BPM range
     */
    fun getBpmTipSpeech() = BPM_TIP_SPEECHES.random()

    /**
     * Returns a speech for the name of a level
     */
    fun getLevelNameSpeech(level: Int): String {
        // Levels 1 to 4 map to index level minus 1; for example, level 3 returns "Corrida em ritmo
        // moderado, ". Any other value, such as 0, a negative or 5, returns an empty string
        // instead of throwing, so the result can be joined to other text without a check.
        return when (level) {
            1 -> LEVEL_NAME_SPEECH[0]
            2 -> LEVEL_NAME_SPEECH[1]
            3 -> LEVEL_NAME_SPEECH[2]
            4 -> LEVEL_NAME_SPEECH[3]
            else -> ""
        }
    }

    /**
     * Returns a speech for when the user needs to run faster
     */
    fun getRunFasterSpeech() = RUN_FASTER_SPEECHES.random()

    /**
     * Returns a speech for when the user needs to run slower
     */
    fun getRunSlowerSpeech() = RUN_SLOWER_SPEECHES.random()

    /**
     * Returns a speech for when the user is in the correct BPM range
     */
    fun getCorrectBpmSpeech() = CORRECT_BPM_SPEECHES.random()

    /**
     * Returns a speech for when the user is in the last level
     */
    fun getLastLevelSpeech() = LAST_LEVEL_SPEECHES.random()
}
