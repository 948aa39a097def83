/*
 * Opens a new TCP socket for every request, writes a login header, the command lines and a closing
 * trailer, then reads a reply whose header gives the body length. Every client in this package
 * calls request and treats an empty string as failure. Known server status tags, read errors and
 * connection errors all become "" after a message is shown on the activity.
 */
package br.com.valridex.azpro.report;

import android.os.Build;
import android.util.Log;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.Casa;
import br.com.valridex.azpro.util.DataUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Conexão por socket com o servidor, que recebe os comandos e devolve a resposta.
 *
 */
public class ServerConnection extends Socket {

	/**
	 * Replaced on every request call, so it refers only to the connection most recently opened by
	 * this instance.
	 */
	private Socket socket;
	/**
	 * Passed as the requested receive buffer size, 1 MiB, before connecting.
	 */
	private final int bufferSize = 1024 * 1024;
	/**
	 * Applies only to connect; reads have no timeout set here.
	 */
	private final int timeoutMillis = 1000;
	protected BaseActivity activity;

	/**
	 * @param activity	Tela usada para exibir as mensagens de erro.
	 */
	public ServerConnection(BaseActivity activity) {
		super();
		this.activity = activity;
	}


	/**
	 * Envia o comando ao servidor e lê a resposta.
	 *
	 * @param casa			Servidor com ip, porta, login e senha.
	 * @param parameters	O comando e seus parâmetros, separados por quebra de linha.
	 *
	 * @return 		A resposta do servidor, ou vazio em caso de erro.
	 */
	public String request(Casa casa, String parameters) {

		socket = new Socket();

		try {
			InetSocketAddress addr = new InetSocketAddress(casa.getIp(), casa.getPorta());

			Log.i("TAG_CarregaDados", "\n-Socket addr: " + addr.toString());

			// Binding to null picks an ephemeral local port and address before the buffer size is
			// set and the connection is made.
			socket.bind(null);
			socket.setReceiveBufferSize(bufferSize);
			socket.connect(addr, timeoutMillis);

			DataInputStream inputFromServer = new DataInputStream(socket.getInputStream());
			DataOutputStream OutToServer = new DataOutputStream(socket.getOutputStream());

			// For login "L", password "P" and parameters "X", the bytes sent are "AZPro\nL\nP\nX\n
			// Fim".
			String cmd = "AZPro" +
					"\n" + casa.getLogin() +
					"\n" + casa.getSenha() +
					"\n" + parameters + "\n Fim";

			Log.i("TAG_CarregaDados", "\n-Request: \n" + parameters);

			// Both branches send the same bytes for Latin-1 text: writeBytes keeps the low byte of
			// each char, which matches ISO-8859-1 for characters up to 0xFF.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				OutToServer.write(cmd.getBytes("ISO-8859-1"));
			else
				OutToServer.writeBytes(cmd);

			// t keeps the read loop running, ss gathers header bytes and later holds the result,
			// tamParcial is the body length from the header, and primX marks that the header has
			// been parsed.
			Boolean t = true;
			String ss = "";

			int tamParcial = 0;
			Boolean primX = false;

			StringBuffer sb = new StringBuffer();

			try {
				while (t) {
					ss = ss + DataUtils.toLatinChar(inputFromServer.readByte());

					// These tags are checked before the '>' test, so a reply consisting only of
					// one of them stops the loop before the header parse can run on it.
					if (ss.equals("<Erro>") || ss.equals("<Senha>") || ss.equals("<Permissao>") || ss.equals("<PermissaoModulo>")) {
						t = false;
					} else {
						if (primX == false) {
							// o cabeçalho traz o tamanho da resposta antes do primeiro '>'
							if (ss.contains(">") == true) {
								primX = true;
								// The length is the text from index 12 up to the first '>'. A
								// header that is too short, or has non-digits there, throws, and
								// the outer catch handles it.
								tamParcial = Integer.parseInt(ss.substring(12, ss.indexOf(">")));
								if (tamParcial == 0) {
									// A length of 0 turns the result into "<Ok>", so callers
									// receive a non-empty reply with no body.
									ss = "<Ok>";
									t = false;
								} else {
									ss = "";
								}
							}
						} else {
							// By this point the loop head has already read one body byte into ss.
							// sb starts with a literal "<" in its place and then takes the next
							// tamParcial − 1 bytes.
							byte[] buff = new byte[tamParcial];
							sb.append("<");

							for (Integer i = 0; i < buff.length; i++) {
								// sb grows by one char per pass from length 1, so it reaches
								// tamParcial at i = tamParcial − 1 and the loop always ends there.
								// With a length of 5, four bytes are read.
								if (sb.length() != tamParcial) {
									char c = DataUtils.toLatinChar(inputFromServer.readByte());
									sb = sb.append(c);
								} else {
									t = false;
									break;
								}
							}
							ss = sb.toString();
						}
					}
				}
			}

			catch (Exception e) {
				// Any read failure, including end of stream or a bad header, shows a message,
				// closes the socket and returns "".
				activity.exibirSucesso("Não foi possível iniciar contato com o servidor.");
				// Closing the socket closes its streams too.
				try {
					socket.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				return "";
			}

			// The socket is closed before the streams. Closing the streams again afterwards still
			// has each close wrapped in its own try.
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				OutToServer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				inputFromServer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// These checks compare the whole result. A matching tag shows its message and the
			// method returns "", so every caller sees the same value as for a network failure.
			if (ss.equals("")) {
				activity.exibirErro(activity.getString(R.string.msg_problemaconexao));
				ss = "";
			} else if (ss.equals("<Erro>")) {
				activity.exibirErro("Ocorreu um erro ao processar os dados.");
				ss = "";
			} else if (ss.equals("<Senha>")) {
				activity.exibirErro("O usuário e/ou senha são inválidos.");
				ss = "";
			} else if (ss.equals("<Permissao>")) {
				activity.exibirErro("O usuário não possui permissão para acessar esse app.");
				ss = "";
			} else if (ss.equals("<PermissaoModulo>")) {
				activity.exibirSucesso("O usuário não possui permissão para acessar este módulo.");
				ss = "";
			} else if (ss.equals("<Habilidade>")) {
				activity.exibirErro("O profissional não possui habilidade para o serviço escolhido.");
				ss = "";
			} else if (ss.equals("<ClienteSemRegEnt>")) {
				activity.exibirErro("Este cliente não teve seu registro de entrada efetuado.");
				ss = "";
			} else if (ss.equals("<EstoqueVazio>")) {
				activity.exibirErro("O estoque do produto informado está vazio.");
				ss = "";
			}

			Log.v("TAG_CarregaDados", "\n-Response: \n" + ss);
			Log.i( "TAG_CarregaDados", "\n/Response\n");

			return ss;

		} catch (IOException e) {
			// Reached when the address, connect, stream setup or write fails, including a connect
			// that takes longer than timeoutMillis.
			activity.exibirSucesso(activity.getString(R.string.msg_problemaconexao));
			try {
				socket.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			return "";
		}
	}
}
