/*
 * Holds the user-facing texts the app shows: connection, permission, login and lookup errors, a
 * welcome prompt, and labels for amounts in reais or percent.
 */
package br.com.valridex.azpro.util;

public class Messages {
	
	/**
	 * The fields are public and not final, so any assignment changes the text for every later
	 * reader in the process.
	 */
	public static String errorConnection = "Não foi possível iniciar contato com o servidor.";
	public static String errorNoPermission = "O usuário Não possui permissão para acessar este aplicativo.";
	public static String errorProcessing = "Ocorreu um erro ao processar os dados.";
	public static String errorInvalidLogin = "O usuário e/ou senha são inválidos.";
	public static String welcomeMessage = "Bem vindo ao AZPro, cadastre o login e senha para utilizar o aplicativo.";
	public static String errorNoUser = "Atenção, nenhum usuário cadastrado.";
	public static String errorNoInternet = "Atenção! Internet indisponível.";
	public static String unitReais = "(R$) em Reais";
	public static String unitPercent = "em Porcentagem";
	public static String errorUnitValueExceedsTotal = "Valor unitário Não pode ser superior ao valor total."; 
	public static String errorProfessionalNotFound = "Profissional Não localizado.";
	public static String errorProductNotFound = "Produto Não localizado.";
	public static String errorServiceNotFound = "Servico Não localizado.";
	public static String errorAssistantNotFound = "Assistente Não localizado.";
	public static String corporateOnlyMessage = "Este aplicativo está disponível somente na versão corporative.";
}
