-- Sample data of the stand-in for the salon's management server (stubs/server).
-- Dates are counted from the day the server starts, so today and this month always hold data.

CREATE TABLE profissional (
    id INT PRIMARY KEY,
    nome VARCHAR(60) NOT NULL,
    login VARCHAR(30),
    senha VARCHAR(30),
    acesso_app BOOLEAN NOT NULL,
    modulo_rateio BOOLEAN NOT NULL,
    status_rodizio VARCHAR(30),
    ordem_rodizio INT
);

CREATE TABLE cliente (
    id INT PRIMARY KEY,
    nome VARCHAR(60) NOT NULL
);

-- Production: what the professional executed or sold, with their share (rateio).
CREATE TABLE producao (
    id INT AUTO_INCREMENT PRIMARY KEY,
    profissional_id INT NOT NULL,
    tipo VARCHAR(20) NOT NULL,          -- Servicos, Produtos, Pacotes, SessoesPacotes
    codigo INT NOT NULL,
    descricao VARCHAR(60) NOT NULL,
    quantidade DECIMAL(10,2) NOT NULL,
    valor DECIMAL(10,2) NOT NULL,
    rateio DECIMAL(10,2) NOT NULL,
    data DATE NOT NULL
);

-- The professional's own sales.
CREATE TABLE venda (
    id INT AUTO_INCREMENT PRIMARY KEY,
    profissional_id INT NOT NULL,
    tipo VARCHAR(20) NOT NULL,          -- VendaProduto, VendaServico, UsoInternoProduto
    codigo INT NOT NULL,
    item VARCHAR(60) NOT NULL,
    quantidade DECIMAL(10,2) NOT NULL,
    valor_total DECIMAL(10,2) NOT NULL,
    assistente_id INT,
    valor_assistente DECIMAL(10,2) NOT NULL,
    cliente_id INT,
    data DATE NOT NULL
);

CREATE TABLE pagamento_rateio (
    id INT PRIMARY KEY,
    profissional_id INT NOT NULL,
    valor_vales DECIMAL(10,2) NOT NULL,
    valor_debitos DECIMAL(10,2) NOT NULL,
    valor_bonus DECIMAL(10,2) NOT NULL,
    id_assinatura INT,
    assinatura VARCHAR(1000000)
);

-- Commission-split items; Pago items belong to a payment.
CREATE TABLE rateio (
    id INT AUTO_INCREMENT PRIMARY KEY,
    profissional_id INT NOT NULL,
    status VARCHAR(10) NOT NULL,        -- Liberado, Bloqueado, Pago
    codigo_venda INT NOT NULL,
    cliente_id INT NOT NULL,
    item VARCHAR(60) NOT NULL,
    data_execucao DATE NOT NULL,
    data_liberacao DATE,
    tipo_profissional VARCHAR(20) NOT NULL,
    valor DECIMAL(10,2) NOT NULL,
    forma_pagamento VARCHAR(20) NOT NULL,
    pagamento_id INT
);

CREATE TABLE conta_corrente (
    id INT AUTO_INCREMENT PRIMARY KEY,
    profissional_id INT NOT NULL,
    tipo VARCHAR(10) NOT NULL,          -- Bônus, Vale, Debitos
    descricao VARCHAR(60) NOT NULL,
    valor DECIMAL(10,2) NOT NULL,
    vencimento DATE NOT NULL
);

CREATE TABLE gorjeta (
    id INT AUTO_INCREMENT PRIMARY KEY,
    profissional_id INT NOT NULL,
    tipo_movimento VARCHAR(30) NOT NULL,
    cliente_id INT NOT NULL,
    valor DECIMAL(10,2) NOT NULL,
    data DATE NOT NULL
);

CREATE TABLE agendamento (
    id INT AUTO_INCREMENT PRIMARY KEY,
    profissional_id INT NOT NULL,
    cliente_id INT NOT NULL,
    tipo VARCHAR(30) NOT NULL,
    servico VARCHAR(60) NOT NULL,
    inicio TIMESTAMP NOT NULL,
    fim TIMESTAMP NOT NULL,
    obs VARCHAR(100) NOT NULL
);

CREATE TABLE parametro (
    nome VARCHAR(40) PRIMARY KEY,
    valor VARCHAR(40) NOT NULL
);

INSERT INTO parametro VALUES ('PEDIR_ASSINATURA_AZPRO', '1');

INSERT INTO profissional VALUES
    (1, 'Ana Souza', 'ana', '123', TRUE, TRUE, 'Disponível', 2),
    (2, 'Bruno Lima', 'bruno', '456', TRUE, FALSE, 'Em atendimento', 1),
    (3, 'Carla Dias', 'carla', '789', FALSE, FALSE, 'Ausente', 3);

INSERT INTO cliente VALUES
    (1, 'Maria Oliveira'), (2, 'Joana Santos'), (3, 'Paula Costa'), (4, 'Renata Alves');

INSERT INTO producao (profissional_id, tipo, codigo, descricao, quantidade, valor, rateio, data) VALUES
    (1, 'Servicos', 101, 'Corte feminino', 2, 120.00, 48.00, CURRENT_DATE),
    (1, 'Servicos', 102, 'Escova', 1, 45.00, 18.00, CURRENT_DATE),
    (1, 'Produtos', 201, 'Shampoo hidratante', 1, 39.90, 3.99, CURRENT_DATE),
    (1, 'Pacotes', 301, 'Pacote noiva', 1, 350.00, 70.00, CURRENT_DATE),
    (1, 'SessoesPacotes', 401, 'Sessao hidratacao', 2, 0.00, 30.00, CURRENT_DATE),
    (1, 'Servicos', 103, 'Coloracao', 1, 150.00, 60.00, DATEADD(DAY, -1, CURRENT_DATE)),
    (1, 'Produtos', 202, 'Mascara capilar', 2, 79.80, 7.98, DATEADD(DAY, -2, CURRENT_DATE)),
    (1, 'Servicos', 101, 'Corte feminino', 1, 60.00, 24.00, DATEADD(DAY, -4, CURRENT_DATE)),
    (1, 'Pacotes', 302, 'Pacote unhas', 1, 90.00, 18.00, DATEADD(DAY, -6, CURRENT_DATE)),
    (1, 'Servicos', 104, 'Manicure', 3, 75.00, 30.00, DATEADD(DAY, -35, CURRENT_DATE)),
    (1, 'Produtos', 201, 'Shampoo hidratante', 1, 39.90, 3.99, DATEADD(DAY, -40, CURRENT_DATE)),
    (1, 'SessoesPacotes', 401, 'Sessao hidratacao', 1, 0.00, 15.00, DATEADD(DAY, -38, CURRENT_DATE)),
    (2, 'Servicos', 105, 'Barba', 2, 70.00, 28.00, CURRENT_DATE),
    (2, 'Produtos', 203, 'Pomada modeladora', 1, 29.90, 2.99, DATEADD(DAY, -1, CURRENT_DATE));

INSERT INTO venda (profissional_id, tipo, codigo, item, quantidade, valor_total, assistente_id, valor_assistente, cliente_id, data) VALUES
    (1, 'VendaProduto', 5001, 'Shampoo hidratante', 1, 39.90, NULL, 0.00, 1, CURRENT_DATE),
    (1, 'VendaServico', 5002, 'Corte feminino', 1, 60.00, 2, 12.00, 2, CURRENT_DATE),
    (1, 'VendaServico', 5003, 'Escova', 1, 45.00, NULL, 0.00, 3, CURRENT_DATE),
    (1, 'UsoInternoProduto', 5004, 'Tintura castanho', 2, 0.00, NULL, 0.00, NULL, CURRENT_DATE),
    (1, 'VendaProduto', 5005, 'Mascara capilar', 2, 79.80, NULL, 0.00, 4, DATEADD(DAY, -2, CURRENT_DATE)),
    (1, 'VendaServico', 5006, 'Coloracao', 1, 150.00, 2, 30.00, 1, DATEADD(DAY, -3, CURRENT_DATE)),
    (1, 'VendaProduto', 5007, 'Condicionador', 1, 35.00, NULL, 0.00, 2, DATEADD(DAY, -36, CURRENT_DATE)),
    (2, 'VendaServico', 5008, 'Barba', 1, 35.00, NULL, 0.00, 3, CURRENT_DATE);

INSERT INTO pagamento_rateio VALUES
    (1, 1, 20.00, 10.00, 15.00, NULL, NULL),
    (2, 1, 0.00, 5.00, 0.00, NULL, NULL);

INSERT INTO rateio (profissional_id, status, codigo_venda, cliente_id, item, data_execucao, data_liberacao, tipo_profissional, valor, forma_pagamento, pagamento_id) VALUES
    (1, 'Liberado', 7001, 1, 'Corte feminino', DATEADD(DAY, -5, CURRENT_DATE), DATEADD(DAY, -1, CURRENT_DATE), 'Principal', 48.00, 'Dinheiro', NULL),
    (1, 'Liberado', 7002, 2, 'Escova', DATEADD(DAY, -4, CURRENT_DATE), DATEADD(DAY, -1, CURRENT_DATE), 'Principal', 18.00, 'Cartao credito', NULL),
    (1, 'Liberado', 7003, 3, 'Coloracao', DATEADD(DAY, -3, CURRENT_DATE), CURRENT_DATE, 'Assistente', 30.00, 'Cartao debito', NULL),
    (1, 'Bloqueado', 7004, 4, 'Pacote noiva', DATEADD(DAY, -2, CURRENT_DATE), NULL, 'Principal', 70.00, 'Cheque', NULL),
    (1, 'Bloqueado', 7005, 1, 'Manicure', DATEADD(DAY, -1, CURRENT_DATE), NULL, 'Principal', 10.00, 'Cartao credito', NULL),
    (1, 'Pago', 6001, 2, 'Corte feminino', DATEADD(DAY, -20, CURRENT_DATE), DATEADD(DAY, -15, CURRENT_DATE), 'Principal', 100.00, 'Dinheiro', 1),
    (1, 'Pago', 6002, 3, 'Escova', DATEADD(DAY, -19, CURRENT_DATE), DATEADD(DAY, -15, CURRENT_DATE), 'Principal', 50.00, 'Dinheiro', 1),
    (1, 'Pago', 6003, 4, 'Coloracao', DATEADD(DAY, -12, CURRENT_DATE), DATEADD(DAY, -8, CURRENT_DATE), 'Principal', 80.00, 'Cartao debito', 2),
    (2, 'Liberado', 7006, 3, 'Barba', DATEADD(DAY, -2, CURRENT_DATE), CURRENT_DATE, 'Principal', 28.00, 'Dinheiro', NULL);

INSERT INTO conta_corrente (profissional_id, tipo, descricao, valor, vencimento) VALUES
    (1, 'Bônus', 'Meta de vendas atingida', 100.00, DATEADD(DAY, -10, CURRENT_DATE)),
    (1, 'Bônus', 'Indicacao de cliente', 25.00, DATEADD(DAY, -3, CURRENT_DATE)),
    (1, 'Vale', 'Vale transporte', 40.00, DATEADD(DAY, -7, CURRENT_DATE)),
    (1, 'Vale', 'Adiantamento', 60.00, DATEADD(DAY, -2, CURRENT_DATE)),
    (1, 'Debitos', 'Compra de produtos', 35.00, DATEADD(DAY, 5, CURRENT_DATE)),
    (2, 'Vale', 'Adiantamento', 50.00, DATEADD(DAY, -1, CURRENT_DATE));

INSERT INTO gorjeta (profissional_id, tipo_movimento, cliente_id, valor, data) VALUES
    (1, 'Gorjeta em dinheiro', 1, 10.00, CURRENT_DATE),
    (1, 'Gorjeta no cartao', 2, 15.00, DATEADD(DAY, -2, CURRENT_DATE)),
    (1, 'Gorjeta em dinheiro', 3, 5.00, DATEADD(DAY, -20, CURRENT_DATE)),
    (1, 'Gorjeta no cartao', 1, 20.00, DATEADD(DAY, -60, CURRENT_DATE)),
    (2, 'Gorjeta em dinheiro', 4, 8.00, CURRENT_DATE);

INSERT INTO agendamento (profissional_id, cliente_id, tipo, servico, inicio, fim, obs) VALUES
    (1, 1, 'Normal', 'Corte feminino', DATEADD(HOUR, 9, CAST(CURRENT_DATE AS TIMESTAMP)), DATEADD(HOUR, 10, CAST(CURRENT_DATE AS TIMESTAMP)), 'Trazer foto do corte'),
    (1, 2, 'Retorno', 'Escova', DATEADD(HOUR, 14, CAST(CURRENT_DATE AS TIMESTAMP)), DATEADD(MINUTE, 870, CAST(CURRENT_DATE AS TIMESTAMP)), ''),
    (1, 3, 'Normal', 'Coloracao', DATEADD(HOUR, 34, CAST(CURRENT_DATE AS TIMESTAMP)), DATEADD(HOUR, 36, CAST(CURRENT_DATE AS TIMESTAMP)), 'Cliente alergica a amonia'),
    (1, 4, 'Encaixe', 'Manicure', DATEADD(HOUR, 83, CAST(CURRENT_DATE AS TIMESTAMP)), DATEADD(HOUR, 84, CAST(CURRENT_DATE AS TIMESTAMP)), ''),
    (2, 4, 'Normal', 'Barba', DATEADD(HOUR, 11, CAST(CURRENT_DATE AS TIMESTAMP)), DATEADD(MINUTE, 690, CAST(CURRENT_DATE AS TIMESTAMP)), '');
